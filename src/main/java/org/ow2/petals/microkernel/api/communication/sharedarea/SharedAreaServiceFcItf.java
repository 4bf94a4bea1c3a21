/*
 * Exposes the shared-area operations and forwards each call, with its arguments unchanged, to the
 * SharedAreaService object bound through setFcItfImpl. These operations are endpoint registration
 * and removal, endpoint and description lookups, configuration access, joining and leaving the
 * topology, and implementation identity. The wrapper adds no logic beyond a null check: while impl
 * is unset, every one of these calls throws NullPointerException. Once it is set, return values
 * and any SharedAreaException or MutableImplException from the target reach the caller as is.
 * leaveTopology yields a collection of SavedEndpoint and restoreEndpoints accepts one, so the two
 * signatures line up for a save-and-restore cycle through the target.
 */
package org.ow2.petals.microkernel.api.communication.sharedarea;

import com.google.common.base.Optional;

import java.util.Collection;
import java.util.Properties;

import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.api.communication.sharedarea.exception.SharedAreaException;
import org.ow2.petals.microkernel.api.implementation.exception.MutableImplException;
import org.w3c.dom.Document;

/**
 * Fractal interface for the SharedAreaService component, delegating to the
 * bound implementation.
 * 
 */
public class SharedAreaServiceFcItf extends BasicComponentInterface implements
    SharedAreaService {

    /*
     * Fields
     */

    /**
     * Reference to the implementation of the FcItf.
     */
    private SharedAreaService impl;

    /*
     * Constructors
     */

    public SharedAreaServiceFcItf() {
        // The no-arg form leaves impl null until setFcItfImpl binds a target.
        super();
    }

    public SharedAreaServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        // The impl argument goes to the Julia superclass; this constructor does not assign the
        // impl field.
        super(owner, name, type, isInternal, impl);
    }

    /*
     * Methods
     */

    public Object getFcItfImpl() {
        // Returns the current target, or null when unbound.
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // Null passes the cast and unbinds the target. Any object not implementing
        // SharedAreaService fails here with ClassCastException.
        this.impl = (SharedAreaService) fcItfImpl;
    }

    public PetalsServiceEndpoint deregisterEndpoint(
            final QName serviceQName,
            final String endpointName,
            final String interfaceQName,
            final PetalsServiceEndpoint.EndpointType endpointType)
            throws SharedAreaException {
        // This guard is shared by every forwarding method below. It turns an unset target into a
        // NullPointerException with an explanatory message.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The four arguments are forwarded in the order received. A change to the target signature
        // must keep serviceQName, endpointName, interfaceQName and endpointType aligned.
        return this.impl.deregisterEndpoint(
                serviceQName, endpointName, interfaceQName, endpointType);
    }

    public Document getTopologyPartConfiguration(
            final Properties configurationType) throws MutableImplException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // configurationType is a Properties object, not an enum, and is handed over untouched.
        // MutableImplException from the target passes through.
        return this.impl
                .getTopologyPartConfiguration(configurationType);
    }

    public Collection<PetalsServiceEndpoint> getEndpointsForInterface(
            final QName interfaceQName,
            final PetalsServiceEndpoint.EndpointType endpointType)
            throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The returned collection comes straight from the target; this wrapper neither filters nor
        // copies it.
        return this.impl
                .getEndpointsForInterface(interfaceQName, endpointType);
    }

    public String getImplementationName() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // This method declares no checked exception, so the null guard is the only failure this
        // wrapper adds.
        return this.impl.getImplementationName();
    }

    public PetalsServiceEndpoint registerExternalEndpoint(
            final ServiceEndpoint externalServiceEndpoint,
            final String shortUUID) throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The external ServiceEndpoint and shortUUID are forwarded as given. The result is the
        // PetalsServiceEndpoint the target produces.
        return this.impl.registerExternalEndpoint(
                externalServiceEndpoint, shortUUID);
    }

    public Collection<PetalsServiceEndpoint> getEndpointsForService(
            final QName serviceQName,
            final PetalsServiceEndpoint.EndpointType endpointType)
            throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Like getEndpointsForInterface, but keyed by service name. The collection is returned
        // unfiltered.
        return this.impl
                .getEndpointsForService(serviceQName, endpointType);
    }

    public Collection<PetalsServiceEndpoint> getEndpoints(
            final PetalsServiceEndpoint.EndpointType endpointType)
            throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Only endpointType narrows the lookup here; the target's collection is returned as is.
        return this.impl
                .getEndpoints(endpointType);
    }

    public Properties getConfiguration(final String shortUUID)
            throws MutableImplException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // shortUUID is the same kind of String that registerExternalEndpoint accepts.
        // MutableImplException passes through.
        return this.impl.getConfiguration(shortUUID);
    }

    public Optional<Document> getDescription(
            final ServiceEndpoint serviceEndpoint) throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // This overload takes a JBI ServiceEndpoint. The target's Guava Optional is returned
        // without being unwrapped, so callers must check presence themselves.
        return this.impl
                .getDescription(serviceEndpoint);
    }

    public String getDescription(final QName serviceEndpoint,
            final String interfaceName) throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // This overload is keyed by a QName and an interface name, and it returns a String rather
        // than a Document.
        return this.impl.getDescription(serviceEndpoint,
                interfaceName);
    }

    public void joinTopology(final boolean isDynamic)
            throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // isDynamic is forwarded as received; SharedAreaException from the target propagates.
        this.impl.joinTopology(isDynamic);
    }

    public PetalsServiceEndpoint registerInternalEndpoint(
            final String target,
            final QName serviceName,
            final QName[] interfaceNames,
            final String componentName,
            final Document serviceDescription) throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The interfaceNames array reference is passed on without a copy, alongside the other four
        // arguments in received order.
        return this.impl.registerInternalEndpoint(
                target, serviceName, interfaceNames, componentName,
                serviceDescription);
    }

    public void restoreEndpoints(
            final Collection<SavedEndpoint> savedEndpoints)
            throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Accepts a collection of the type leaveTopology returns and passes it through unchanged.
        this.impl.restoreEndpoints(savedEndpoints);
    }

    public PetalsServiceEndpoint getEndpoint(
            final QName serviceEndpoint,
            final String interfaceName,
            final PetalsServiceEndpoint.EndpointType endpointType)
            throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // This is a single-endpoint lookup with the same key arguments as getEndpoint's siblings.
        // The result is whatever the target returns.
        return this.impl.getEndpoint(
                serviceEndpoint, interfaceName, endpointType);
    }

    public Collection<SavedEndpoint> leaveTopology() throws SharedAreaException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The target's collection of SavedEndpoint comes back unchanged, ready to be handed to
        // restoreEndpoints.
        return this.impl.leaveTopology();
    }

    public String getImplementationVersion() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Like getImplementationName, this declares no checked exception; only the null guard can
        // fail here.
        return this.impl.getImplementationVersion();
    }

}
