/*
 * Forwards registration, deregistration and lookup of endpoints to the shared area service, which
 * it looks up again on each call, and turns the shared area's SharedAreaException into
 * EndpointDirectoryException. On top of that it keeps this container's service connections in
 * memory. registerConnection maps a consumer address to a provider address, and
 * getInternalEndpoint and getInternalEndpointsForInterface follow that map before asking the
 * shared area. The getAll methods return the same endpoints as maps of strings and turn directory
 * errors into unchecked ones. resolveEndpointReference reads a JBI endpoint reference and resolves
 * it the way getInternalEndpoint does.
 */
package org.ow2.petals.microkernel.jbi.messaging.endpoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint.EndpointType;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService;
import org.ow2.petals.microkernel.api.communication.sharedarea.exception.SharedAreaException;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The endpoints of the domain, as the shared area keeps them.
 */
public class EndpointDirectoryServiceImpl extends FractalComponent implements EndpointDirectoryService {

    /**
     * The service connections of this container: a consumer address (service
     * and endpoint name, or interface name) to a provider address.
     */
    private final Map<List<Object>, List<Object>> connections = new ConcurrentHashMap<List<Object>, List<Object>>();

    public EndpointDirectoryServiceImpl() {
        // Passes up the names of the interfaces this component depends on; of these, only
        // sharedArea is looked up in this class.
        super("sharedArea", "container", "configuration");
    }

    private interface SharedAreaCall<T> {
        T run(SharedAreaService sharedArea) throws SharedAreaException;
    }

    /**
     * Every shared-area call goes through here, so a SharedAreaException reaches callers as an
     * EndpointDirectoryException with the same message and the original as its cause.
     */
    private <T> T call(final SharedAreaCall<T> call) throws EndpointDirectoryException {
        try {
            return call.run((SharedAreaService) lookupFc("sharedArea"));
        } catch (final SharedAreaException e) {
            throw new EndpointDirectoryException(e.getMessage(), e);
        }
    }

    public PetalsServiceEndpoint activateEndpoint(final QName service, final String endpointName,
            final QName[] interfaces, final Document endpointDescription, final String componentName)
            throws EndpointDirectoryException {
        // The shared area builds and returns the new endpoint; note that its argument order
        // differs from this method's.
        return call(area -> area.registerInternalEndpoint(endpointName, service, interfaces, componentName,
                endpointDescription));
    }

    public void deactivateEndpoint(final String componentName, final QName serviceName, final String endpointName)
            throws EndpointDirectoryException {
        deregister(componentName, serviceName, endpointName, EndpointType.INTERNAL);
    }

    public void registerExternalEndpoint(final ServiceEndpoint endpoint, final String componentName)
            throws EndpointDirectoryException {
        call(area -> area.registerExternalEndpoint(endpoint, componentName));
    }

    public void deregisterExternalEndpoint(final ServiceEndpoint endpoint, final String componentName)
            throws EndpointDirectoryException {
        deregister(componentName, endpoint.getServiceName(), endpoint.getEndpointName(), EndpointType.EXTERNAL);
    }

    private void deregister(final String componentName, final QName service, final String endpointName,
            final EndpointType type) throws EndpointDirectoryException {
        // Only the component that owns the endpoint may remove it: an unknown endpoint, or one
        // owned by another component, throws before anything is deregistered.
        final PetalsServiceEndpoint endpoint = call(area -> area.getEndpoint(service, endpointName, type));
        if (endpoint == null || !endpoint.getComponentName().equals(componentName)) {
            throw new EndpointDirectoryException("The component " + componentName + " has no endpoint " + service
                    + "/" + endpointName);
        }
        call(area -> area.deregisterEndpoint(service, endpointName, null, type));
    }

    public void registerConnection(final QName consumerService, final String consumerEndpoint,
            final QName providerService, final String providerEndpoint) {
        // Keys are lists compared by their elements, so a new list with an equal QName and name
        // finds the entry. Service keys have two elements and interface keys one, so the two kinds
        // never collide. A second connection for the same consumer replaces the first.
        this.connections.put(Arrays.asList(consumerService, consumerEndpoint),
                Arrays.asList(providerService, providerEndpoint));
    }

    public void registerConnection(final QName consumerInterface, final QName providerService,
            final String providerEndpoint) {
        this.connections.put(Arrays.asList(consumerInterface), Arrays.asList(providerService, providerEndpoint));
    }

    public void deregisterConnection(final QName consumerService, final String consumerEndpoint,
            final QName providerService, final String providerEndpoint) throws EndpointDirectoryException {
        disconnect(Arrays.asList(consumerService, consumerEndpoint), providerService, providerEndpoint);
    }

    public void deregisterConnection(final QName consumerInterface, final QName providerService,
            final String providerEndpoint) throws EndpointDirectoryException {
        disconnect(Arrays.asList(consumerInterface), providerService, providerEndpoint);
    }

    private void disconnect(final List<Object> consumer, final QName providerService, final String providerEndpoint)
            throws EndpointDirectoryException {
        // The two-argument remove deletes the entry only when it maps to exactly this provider, so
        // a wrong provider or an unknown consumer throws and leaves the map unchanged.
        if (!this.connections.remove(consumer, Arrays.asList(providerService, providerEndpoint))) {
            throw new EndpointDirectoryException("No connection of " + consumer + " to " + providerService + "/"
                    + providerEndpoint);
        }
    }

    /** The internal endpoint of a provider address (service and endpoint name). */
    private PetalsServiceEndpoint provider(final List<Object> address) throws EndpointDirectoryException {
        // The address is a two-element provider list, either stored as a connection value or built
        // by getInternalEndpoint.
        return call(area -> area.getEndpoint((QName) address.get(0), (String) address.get(1), EndpointType.INTERNAL));
    }

    public Document getDescription(final ServiceEndpoint endpoint) throws EndpointDirectoryException {
        // The shared area returns an optional value, and orNull turns an absent description into
        // null.
        return call(area -> area.getDescription(endpoint).orNull());
    }

    public String getDescription(final String serviceName, final String endpointName)
            throws EndpointDirectoryException {
        // QName.valueOf reads the {namespace}local form: {urn:a}Echo gives namespace urn:a and
        // local part Echo, and a name without braces gets no namespace.
        return call(area -> area.getDescription(QName.valueOf(serviceName), endpointName));
    }

    /** The internal endpoint of this address, or of the provider address it is connected to. */
    public PetalsServiceEndpoint getInternalEndpoint(final QName service, final String endpointName)
            throws EndpointDirectoryException {
        final List<Object> address = Arrays.asList(service, endpointName);
        // Follows at most one connection. With (S, e) connected to (P, p), the lookup asks for
        // P/p, and P/p is not looked up in the map again. Without a connection, the address is
        // looked up as given.
        return provider(this.connections.getOrDefault(address, address));
    }

    public PetalsServiceEndpoint getExternalEndpoint(final QName serviceName, final String endpointName)
            throws EndpointDirectoryException {
        return call(area -> area.getEndpoint(serviceName, endpointName, EndpointType.EXTERNAL));
    }

    public Collection<PetalsServiceEndpoint> getEndpoints() throws EndpointDirectoryException {
        return call(area -> area.getEndpoints(null));
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpoints() throws EndpointDirectoryException {
        return call(area -> area.getEndpoints(EndpointType.INTERNAL));
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpoints() throws EndpointDirectoryException {
        return call(area -> area.getEndpoints(EndpointType.EXTERNAL));
    }

    public Collection<PetalsServiceEndpoint> getInternalEndpointsForService(final QName serviceName)
            throws EndpointDirectoryException {
        return call(area -> area.getEndpointsForService(serviceName, EndpointType.INTERNAL));
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForService(final QName serviceName)
            throws EndpointDirectoryException {
        return call(area -> area.getEndpointsForService(serviceName, EndpointType.EXTERNAL));
    }

    /** The internal endpoints of this interface, or the provider endpoint the interface is connected to. */
    public Collection<PetalsServiceEndpoint> getInternalEndpointsForInterface(final QName interfaceQName)
            throws EndpointDirectoryException {
        // Only a connection registered for the interface alone applies; without one, all internal
        // endpoints of the interface come from the shared area.
        final List<Object> connected = this.connections.get(Arrays.asList(interfaceQName));
        if (connected == null) {
            return call(area -> area.getEndpointsForInterface(interfaceQName, EndpointType.INTERNAL));
        }
        final PetalsServiceEndpoint provider = provider(connected);
        // A connection whose provider is not registered yields an empty list, without falling back
        // to the interface's endpoints.
        return provider == null ? Collections.<PetalsServiceEndpoint> emptyList() : Collections.singletonList(provider);
    }

    public Collection<PetalsServiceEndpoint> getExternalEndpointsForInterface(final QName interfaceName)
            throws EndpointDirectoryException {
        return call(area -> area.getEndpointsForInterface(interfaceName, EndpointType.EXTERNAL));
    }

    public List<Map<String, Object>> getAllEndpoints() {
        return describe(null);
    }

    public List<Map<String, Object>> getAllInternalEndpoints() {
        return describe(EndpointType.INTERNAL);
    }

    public List<Map<String, Object>> getAllExternalEndpoints() {
        return describe(EndpointType.EXTERNAL);
    }

    /** The endpoints of a type (all if null) as maps of strings, for JMX clients. */
    private List<Map<String, Object>> describe(final EndpointType type) {
        final List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        try {
            // A null type asks the shared area for endpoints of every type.
            for (final PetalsServiceEndpoint endpoint : call(area -> area.getEndpoints(type))) {
                final Map<String, Object> map = new HashMap<String, Object>();
                map.put("serviceName", endpoint.getServiceName().toString());
                map.put("endpointName", endpoint.getEndpointName());
                // Interfaces are flattened to one string such as [{urn:a}I1, {urn:a}I2], and the
                // type to its enum name, so JMX clients need no Petals classes.
                map.put("interfaceNames", Arrays.toString(endpoint.getInterfaces()));
                map.put("containerName", endpoint.getContainerName());
                map.put("componentName", endpoint.getComponentName());
                map.put("type", endpoint.getType().name());
                result.add(map);
            }
        } catch (final EndpointDirectoryException e) {
            // These JMX-facing methods declare no checked exception, so directory failures are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** The internal endpoint that a JBI end-point-reference names, or null. */
    public ServiceEndpoint resolveEndpointReference(final DocumentFragment epr) throws EndpointDirectoryException {
        // Only the first child is read; anything other than an end-point-reference element in the
        // JBI reference namespace gives null, not an exception.
        final Node node = epr.getFirstChild();
        if (!(node instanceof Element) || !"end-point-reference".equals(node.getLocalName())
                || !PetalsServiceEndpoint.JBI_ENDPOINT_REFERENCE_NS.equals(node.getNamespaceURI())) {
            return null;
        }
        final Element reference = (Element) node;
        final String service = reference.getAttributeNS(PetalsServiceEndpoint.JBI_ENDPOINT_REFERENCE_NS, "service-name");
        // For service-name tns:Echo the colon is at 3, so the prefix tns is resolved against the
        // element's namespace declarations and the local part is Echo. Without a colon, the index
        // -1 makes the prefix null, which looks up the default namespace, and substring(0) keeps
        // the whole name; a null namespace becomes the empty one in the QName constructor.
        final int colon = service.indexOf(':');
        // Resolving through getInternalEndpoint means a connection registered for this address
        // redirects the reference to its provider.
        return getInternalEndpoint(new QName(reference.lookupNamespaceURI(colon < 0 ? null : service.substring(0, colon)),
                service.substring(colon + 1)), reference.getAttributeNS(PetalsServiceEndpoint.JBI_ENDPOINT_REFERENCE_NS,
                "end-point-name"));
    }
}
