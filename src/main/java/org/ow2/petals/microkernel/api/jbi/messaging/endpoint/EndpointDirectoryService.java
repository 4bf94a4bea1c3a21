/*
 * Declares the endpoint directory: activating and deactivating internal endpoints, registering
 * external ones for a component, connection mappings, lookups by service, interface or name,
 * endpoint descriptions, and endpoint reference resolution. Lookups return PetalsServiceEndpoint
 * collections, while the getAll methods return lists of maps.
 */
package org.ow2.petals.microkernel.api.jbi.messaging.endpoint;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;
import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Fractal interface "EndpointDirectoryService" of the Petals container.
 */
public interface EndpointDirectoryService {

    List<Map<String, Object>> getAllExternalEndpoints();

    /**
     * Takes the service QName, the endpoint name, the implemented interfaces, a DOM description
     * and the owning component name, and returns a PetalsServiceEndpoint.
     */
    PetalsServiceEndpoint activateEndpoint(QName service, String endpointName, QName[] interfaces, Document endpointDescription, String componentName) throws EndpointDirectoryException;

    /**
     * Four-argument overload: service and endpoint come first and a transform service name is
     * added; the three-argument overload below puts the operation first and has no transform
     * service name.
     */
    void registerConnection(QName service, String endpointName, QName operation, String transformServiceName) throws EndpointDirectoryException;

    void registerConnection(QName operation, QName service, String endpointName) throws EndpointDirectoryException;

    /**
     * Mirrors registerConnection, with the same two argument orders.
     */
    void deregisterConnection(QName service, String endpointName, QName operation, String transformServiceName) throws EndpointDirectoryException;

    void deregisterConnection(QName operation, QName service, String endpointName) throws EndpointDirectoryException;

    Collection<PetalsServiceEndpoint> getExternalEndpointsForInterface(QName interfaceName) throws EndpointDirectoryException;

    void deregisterExternalEndpoint(ServiceEndpoint endpoint, String componentName) throws EndpointDirectoryException;

    /**
     * Gives the description as a DOM Document for an endpoint object; the overload below takes
     * service and endpoint names as Strings and returns a String.
     */
    Document getDescription(ServiceEndpoint endpoint) throws EndpointDirectoryException;

    String getDescription(String serviceName, String endpointName) throws EndpointDirectoryException;

    PetalsServiceEndpoint getInternalEndpoint(QName service, String endpointName) throws EndpointDirectoryException;

    Collection<PetalsServiceEndpoint> getEndpoints() throws EndpointDirectoryException;

    Collection<PetalsServiceEndpoint> getExternalEndpointsForService(QName serviceName) throws EndpointDirectoryException;

    List<Map<String, Object>> getAllInternalEndpoints();

    Collection<PetalsServiceEndpoint> getInternalEndpointsForService(QName serviceName) throws EndpointDirectoryException;

    Collection<PetalsServiceEndpoint> getInternalEndpointsForInterface(QName interfaceQName) throws EndpointDirectoryException;

    Collection<PetalsServiceEndpoint> getInternalEndpoints() throws EndpointDirectoryException;

    Collection<PetalsServiceEndpoint> getExternalEndpoints() throws EndpointDirectoryException;

    PetalsServiceEndpoint getExternalEndpoint(QName serviceName, String endpointName) throws EndpointDirectoryException;

    void registerExternalEndpoint(ServiceEndpoint endpoint, String componentName) throws EndpointDirectoryException;

    /**
     * Like getAllInternalEndpoints and getAllExternalEndpoints, returns maps with String keys and
     * declares no checked exception.
     */
    List<Map<String, Object>> getAllEndpoints();

    /**
     * Takes the component name first, while activateEndpoint takes it last.
     */
    void deactivateEndpoint(String componentName, QName serviceName, String endpointName) throws EndpointDirectoryException;

    ServiceEndpoint resolveEndpointReference(DocumentFragment epr) throws EndpointDirectoryException;
}
