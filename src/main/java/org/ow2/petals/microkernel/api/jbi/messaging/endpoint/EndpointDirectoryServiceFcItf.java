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

    private EndpointDirectoryService impl;

    public EndpointDirectoryServiceFcItf() {

    }

    public EndpointDirectoryServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object fcItfImpl) {
        super(owner, name, type, isInternal, fcItfImpl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (EndpointDirectoryService) fcItfImpl;
    }

    public List<Map<String, Object>> getAllExternalEndpoints() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        List<Map<String, Object>> ret = impl.getAllExternalEndpoints();
        return ret;
    }

    public PetalsServiceEndpoint activateEndpoint(QName service, String endpointName, QName[] interfaces,
            Document endpointDescription, String componentName) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        PetalsServiceEndpoint ret = impl.activateEndpoint(service, endpointName, interfaces, endpointDescription,
                componentName);
        return ret;
    }

    public void registerConnection(QName service, String endpointName, QName operation, String transformServiceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.registerConnection(service, endpointName, operation, transformServiceName);
    }

    public void registerConnection(QName operation, QName service, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.registerConnection(operation, service, endpointName);
    }

    public void deregisterConnection(QName service, String endpointName, QName operation, String transformServiceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deregisterConnection(service, endpointName, operation, transformServiceName);
    }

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
        Collection<PetalsServiceEndpoint> ret = impl.getExternalEndpointsForInterface(interfaceName);
        return ret;
    }

    public void deregisterExternalEndpoint(ServiceEndpoint endpoint, String componentName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deregisterExternalEndpoint(endpoint, componentName);
    }

    public Document getDescription(ServiceEndpoint endpoint) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Document ret = impl.getDescription(endpoint);
        return ret;
    }

    public String getDescription(String serviceName, String endpointName) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        String ret = impl.getDescription(serviceName, endpointName);
        return ret;
    }

    public PetalsServiceEndpoint getInternalEndpoint(QName service, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        PetalsServiceEndpoint ret = impl.getInternalEndpoint(service, endpointName);
        return ret;
    }

    public Collection<PetalsServiceEndpoint> getEndpoints() throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Collection<PetalsServiceEndpoint> ret = impl.getEndpoints();
        return ret;
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForService(QName serviceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Collection<PetalsServiceEndpoint> ret = impl.getExternalEndpointsForService(serviceName);
        return ret;
    }

    public List<Map<String, Object>> getAllInternalEndpoints() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        List<Map<String, Object>> ret = impl.getAllInternalEndpoints();
        return ret;
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForService(QName serviceName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Collection<PetalsServiceEndpoint> ret = impl.getInternalEndpointsForService(serviceName);
        return ret;
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForInterface(QName interfaceQName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Collection<PetalsServiceEndpoint> ret = impl.getInternalEndpointsForInterface(interfaceQName);
        return ret;
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpoints() throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Collection<PetalsServiceEndpoint> ret = impl.getInternalEndpoints();
        return ret;
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpoints() throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        Collection<PetalsServiceEndpoint> ret = impl.getExternalEndpoints();
        return ret;
    }

    public PetalsServiceEndpoint getExternalEndpoint(QName serviceName, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        PetalsServiceEndpoint ret = impl.getExternalEndpoint(serviceName, endpointName);
        return ret;
    }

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
        List<Map<String, Object>> ret = impl.getAllEndpoints();
        return ret;
    }

    public void deactivateEndpoint(String componentName, QName serviceName, String endpointName)
            throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.deactivateEndpoint(componentName, serviceName, endpointName);
    }

    public ServiceEndpoint resolveEndpointReference(DocumentFragment epr) throws EndpointDirectoryException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        ServiceEndpoint ret = impl.resolveEndpointReference(epr);
        return ret;
    }

}
