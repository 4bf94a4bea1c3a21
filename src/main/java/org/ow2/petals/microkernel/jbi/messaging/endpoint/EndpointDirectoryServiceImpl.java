package org.ow2.petals.microkernel.jbi.messaging.endpoint;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;
import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Content of the EndpointDirectoryServiceImpl component.
 */
public class EndpointDirectoryServiceImpl extends FractalComponent implements EndpointDirectoryService {

    public EndpointDirectoryServiceImpl() {
        super("sharedArea", "container", "configuration");
    }

    public List<Map<String, Object>> getAllExternalEndpoints() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public PetalsServiceEndpoint activateEndpoint(final QName service, final String endpointName, final QName[] interfaces, final Document endpointDescription, final String componentName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void registerConnection(final QName service, final String endpointName, final QName operation, final String transformServiceName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void registerConnection(final QName operation, final QName service, final String endpointName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deregisterConnection(final QName service, final String endpointName, final QName operation, final String transformServiceName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deregisterConnection(final QName operation, final QName service, final String endpointName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForInterface(final QName interfaceName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deregisterExternalEndpoint(final ServiceEndpoint endpoint, final String componentName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Document getDescription(final ServiceEndpoint endpoint) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getDescription(final String serviceName, final String endpointName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public PetalsServiceEndpoint getInternalEndpoint(final QName service, final String endpointName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getEndpoints() throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForService(final QName serviceName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public List<Map<String, Object>> getAllInternalEndpoints() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForService(final QName serviceName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForInterface(final QName interfaceQName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpoints() throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpoints() throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public PetalsServiceEndpoint getExternalEndpoint(final QName serviceName, final String endpointName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void registerExternalEndpoint(final ServiceEndpoint endpoint, final String componentName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public List<Map<String, Object>> getAllEndpoints() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deactivateEndpoint(final String componentName, final QName serviceName, final String endpointName) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint resolveEndpointReference(final DocumentFragment epr) throws EndpointDirectoryException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
