/*
 * Forwards each EndpointDirectoryService call from a Julia component interface object to a target
 * held in the impl field, which setFcItfImpl sets. Every service method checks the target first
 * and throws NullPointerException with a fixed message when it is absent. Otherwise the method
 * hands over its arguments positionally and returns the target's result or exception unchanged.
 * The methods cover activating and deactivating endpoints, registering and removing connections
 * and external endpoints, describing endpoints, and looking up internal, external or all endpoints
 * by service, interface or name. No state is kept here other than the target reference.
 */
package org.ow2.petals.microkernel.api.jbi.messaging.endpoint;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public class EndpointDirectoryServiceFcItf extends BasicComponentInterface implements EndpointDirectoryService {

    /**
     * The only state in this object; it is null until setFcItfImpl is called with a non-null
     * EndpointDirectoryService.
     */
    private EndpointDirectoryService impl;

    /**
     * Leaves impl null, so all lookups and registrations throw until a target is set.
     */
    public EndpointDirectoryServiceFcItf() {

    }

    public EndpointDirectoryServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object fcItfImpl) {
        // Passes owner, name, type, the internal flag and the target to BasicComponentInterface
        // unchanged.
        super(owner, name, type, isInternal, fcItfImpl);
    }

    public Object getFcItfImpl() {
        // Returns the delegate field itself, which is null before binding.
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // A non-EndpointDirectoryService argument makes the cast throw ClassCastException before
        // the assignment, so the old target is kept.
        this.impl = (EndpointDirectoryService) fcItfImpl;
    }

    public List<Map<String, Object>> getAllExternalEndpoints() {
        // This guard appears in every service method below, so an unbound interface fails fast
        // with the same message whichever method is called.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getAllExternalEndpoints();
    }

    public PetalsServiceEndpoint activateEndpoint(QName service, String endpointName, QName[] interfaces,
            Document endpointDescription, String componentName) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Passes service, endpoint name, interface names, description document and component name
        // in the order received; the returned endpoint and any EndpointDirectoryException come
        // straight from the target.
        return impl.activateEndpoint(service, endpointName, interfaces, endpointDescription,
                componentName);
    }

    /**
     * This overload takes the service first and adds a transform service name, while the next
     * overload takes the operation first. Both forward positionally, so two QName arguments given
     * in the wrong order would still compile.
     */
    public void registerConnection(QName service, String endpointName, QName operation, String transformServiceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.registerConnection(service, endpointName, operation, transformServiceName);
    }

    /**
     * Three-argument form with the operation QName before the service QName, forwarded in that
     * order to the matching overload on the target.
     */
    public void registerConnection(QName operation, QName service, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.registerConnection(operation, service, endpointName);
    }

    /**
     * Mirrors the four-argument registerConnection: service, endpoint name, operation and
     * transform service name, forwarded in the same order.
     */
    public void deregisterConnection(QName service, String endpointName, QName operation, String transformServiceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deregisterConnection(service, endpointName, operation, transformServiceName);
    }

    /**
     * Mirrors the three-argument registerConnection, with the operation QName again placed before
     * the service QName.
     */
    public void deregisterConnection(QName operation, QName service, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deregisterConnection(operation, service, endpointName);
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForInterface(QName interfaceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getExternalEndpointsForInterface(interfaceName);
    }

    public void deregisterExternalEndpoint(ServiceEndpoint endpoint, String componentName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deregisterExternalEndpoint(endpoint, componentName);
    }

    /**
     * This overload takes a ServiceEndpoint and returns a DOM Document, while the one below takes
     * plain string names and returns a String.
     */
    public Document getDescription(ServiceEndpoint endpoint) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getDescription(endpoint);
    }

    /**
     * Takes service and endpoint names as strings, not QName, and returns the target's string
     * result as is.
     */
    public String getDescription(String serviceName, String endpointName) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getDescription(serviceName, endpointName);
    }

    public PetalsServiceEndpoint getInternalEndpoint(QName service, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getInternalEndpoint(service, endpointName);
    }

    /**
     * Returns the target's collection directly; this wrapper neither copies nor filters it.
     */
    public Collection<PetalsServiceEndpoint> getEndpoints() throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getEndpoints();
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForService(QName serviceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getExternalEndpointsForService(serviceName);
    }

    /**
     * Like getAllExternalEndpoints and getAllEndpoints, this returns a list of string-keyed maps
     * and declares no EndpointDirectoryException, unlike the Collection-returning lookups.
     */
    public List<Map<String, Object>> getAllInternalEndpoints() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getAllInternalEndpoints();
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForService(QName serviceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getInternalEndpointsForService(serviceName);
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForInterface(QName interfaceQName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getInternalEndpointsForInterface(interfaceQName);
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpoints() throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getInternalEndpoints();
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpoints() throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getExternalEndpoints();
    }

    public PetalsServiceEndpoint getExternalEndpoint(QName serviceName, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getExternalEndpoint(serviceName, endpointName);
    }

    /**
     * Register and deregister for external endpoints both take the endpoint followed by the owning
     * component name.
     */
    public void registerExternalEndpoint(ServiceEndpoint endpoint, String componentName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.registerExternalEndpoint(endpoint, componentName);
    }

    public List<Map<String, Object>> getAllEndpoints() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getAllEndpoints();
    }

    public void deactivateEndpoint(String componentName, QName serviceName, String endpointName)
            throws EndpointDirectoryException {
        // Takes the component name first here, whereas activateEndpoint takes it last, so callers
        // must match each method's own order.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deactivateEndpoint(componentName, serviceName, endpointName);
    }

    /**
     * Hands the endpoint reference fragment to the target and returns whatever ServiceEndpoint it
     * resolves to.
     */
    public ServiceEndpoint resolveEndpointReference(DocumentFragment epr) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.resolveEndpointReference(epr);
    }

}
