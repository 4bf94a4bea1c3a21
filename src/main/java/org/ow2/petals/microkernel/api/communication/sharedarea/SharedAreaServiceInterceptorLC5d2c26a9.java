/*
 * Implements SharedAreaService by forwarding every call, with the same arguments, to a delegate
 * object. It returns the delegate's result or lets its exception pass unchanged. Julia's
 * Interceptor contract supplies the delegate through setFcItfDelegate, and clone makes a new
 * instance that shares the same delegate. No state is kept besides that one reference, and no call
 * is checked, counted or changed on the way through.
 */
package org.ow2.petals.microkernel.api.communication.sharedarea;

import com.google.common.base.Optional;
import java.util.Collection;
import java.util.Properties;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.api.communication.sharedarea.exception.SharedAreaException;
import org.ow2.petals.microkernel.api.implementation.exception.MutableImplException;
import org.w3c.dom.Document;

/**
 * Interceptor of the SharedAreaService server interface, delegating each call to the
 * content of the component.
 */
public class SharedAreaServiceInterceptorLC5d2c26a9 implements SharedAreaService, Interceptor {

    /**
     * This field stays null until setFcItfDelegate runs; any forwarded call made before then
     * throws NullPointerException.
     */
    private SharedAreaService delegate;

    /**
     * The public no-argument constructor leaves the delegate unset, so the delegate must be given
     * before use.
     */
    public SharedAreaServiceInterceptorLC5d2c26a9() {
        super();
    }

    /**
     * Used only by clone, to pass the delegate through the same cast as setFcItfDelegate.
     */
    private SharedAreaServiceInterceptorLC5d2c26a9(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    public Object clone() {
        // The copy holds the same delegate reference, not a copy of the delegate, so both
        // instances reach one content object.
        return new SharedAreaServiceInterceptorLC5d2c26a9(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    public void setFcItfDelegate(final Object delegate) {
        // An object that is not a SharedAreaService throws ClassCastException here. Null is
        // accepted and clears the delegate.
        this.delegate = (SharedAreaService) delegate;
    }

    public PetalsServiceEndpoint deregisterEndpoint(final QName serviceQName, final String endpointName, final String interfaceQName, final PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException {
        return this.delegate.deregisterEndpoint(serviceQName, endpointName, interfaceQName, endpointType);
    }

    public Document getTopologyPartConfiguration(final Properties configurationType) throws MutableImplException {
        return this.delegate.getTopologyPartConfiguration(configurationType);
    }

    public Collection<PetalsServiceEndpoint> getEndpointsForInterface(final QName interfaceQName, final PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException {
        return this.delegate.getEndpointsForInterface(interfaceQName, endpointType);
    }

    public String getImplementationName() {
        return this.delegate.getImplementationName();
    }

    public PetalsServiceEndpoint registerExternalEndpoint(final ServiceEndpoint externalServiceEndpoint, final String shortUUID) throws SharedAreaException {
        return this.delegate.registerExternalEndpoint(externalServiceEndpoint, shortUUID);
    }

    public Collection<PetalsServiceEndpoint> getEndpointsForService(final QName serviceQName, final PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException {
        return this.delegate.getEndpointsForService(serviceQName, endpointType);
    }

    public Collection<PetalsServiceEndpoint> getEndpoints(final PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException {
        return this.delegate.getEndpoints(endpointType);
    }

    /**
     * Configuration reads let the delegate's MutableImplException through, not a
     * SharedAreaException.
     */
    public Properties getConfiguration(final String shortUUID) throws MutableImplException {
        return this.delegate.getConfiguration(shortUUID);
    }

    /**
     * Each getDescription overload forwards to the matching overload of the delegate, chosen by
     * the argument types at compile time.
     */
    public Optional<Document> getDescription(final ServiceEndpoint serviceEndpoint) throws SharedAreaException {
        return this.delegate.getDescription(serviceEndpoint);
    }

    public String getDescription(final QName serviceEndpoint, final String interfaceName) throws SharedAreaException {
        return this.delegate.getDescription(serviceEndpoint, interfaceName);
    }

    /**
     * Topology changes pass straight through; this class adds no ordering between joinTopology,
     * leaveTopology and restoreEndpoints.
     */
    public void joinTopology(final boolean isDynamic) throws SharedAreaException {
        this.delegate.joinTopology(isDynamic);
    }

    /**
     * All five arguments reach the delegate in the same order, a null service description
     * included.
     */
    public PetalsServiceEndpoint registerInternalEndpoint(final String target, final QName serviceName, final QName[] interfaceNames, final String componentName, final Document serviceDescription) throws SharedAreaException {
        return this.delegate.registerInternalEndpoint(target, serviceName, interfaceNames, componentName, serviceDescription);
    }

    public void restoreEndpoints(final Collection<SavedEndpoint> savedEndpoints) throws SharedAreaException {
        this.delegate.restoreEndpoints(savedEndpoints);
    }

    public PetalsServiceEndpoint getEndpoint(final QName serviceEndpoint, final String interfaceName, final PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException {
        return this.delegate.getEndpoint(serviceEndpoint, interfaceName, endpointType);
    }

    public Collection<SavedEndpoint> leaveTopology() throws SharedAreaException {
        return this.delegate.leaveTopology();
    }

    public String getImplementationVersion() {
        return this.delegate.getImplementationVersion();
    }
}
