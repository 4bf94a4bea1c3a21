/*
 * Operations on the shared endpoint directory of the topology: registering internal and external
 * endpoints, deregistering them, looking them up by service, interface or type, and reading their
 * descriptions and configuration. leaveTopology returns SavedEndpoint values, the same type that
 * restoreEndpoints takes back.
 */
package org.ow2.petals.microkernel.api.communication.sharedarea;

import com.google.common.base.Optional;
import java.util.Collection;
import java.util.Properties;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.api.communication.sharedarea.exception.SharedAreaException;
import org.ow2.petals.microkernel.api.implementation.exception.MutableImplException;
import org.w3c.dom.Document;

/**
 * Fractal interface "SharedAreaService" of the Petals container.
 */
public interface SharedAreaService {

    PetalsServiceEndpoint deregisterEndpoint(QName serviceQName, String endpointName, String interfaceQName, PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException;

    /**
     * The two configuration methods fail with MutableImplException; every other method that throws
     * uses SharedAreaException.
     */
    Document getTopologyPartConfiguration(Properties configurationType) throws MutableImplException;

    Collection<PetalsServiceEndpoint> getEndpointsForInterface(QName interfaceQName, PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException;

    String getImplementationName();

    PetalsServiceEndpoint registerExternalEndpoint(ServiceEndpoint externalServiceEndpoint, String shortUUID) throws SharedAreaException;

    Collection<PetalsServiceEndpoint> getEndpointsForService(QName serviceQName, PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException;

    Collection<PetalsServiceEndpoint> getEndpoints(PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException;

    Properties getConfiguration(String shortUUID) throws MutableImplException;

    /**
     * There are two overloads. This one takes an endpoint and wraps a Document in Guava's
     * Optional; the other takes a service name and an interface name and returns a String.
     */
    Optional<Document> getDescription(ServiceEndpoint serviceEndpoint) throws SharedAreaException;

    String getDescription(QName serviceEndpoint, String interfaceName) throws SharedAreaException;

    void joinTopology(boolean isDynamic) throws SharedAreaException;

    /**
     * Both register methods answer with a PetalsServiceEndpoint, so callers get the container's
     * own endpoint type back.
     */
    PetalsServiceEndpoint registerInternalEndpoint(String target, QName serviceName, QName[] interfaceNames, String componentName, Document serviceDescription) throws SharedAreaException;

    void restoreEndpoints(Collection<SavedEndpoint> savedEndpoints) throws SharedAreaException;

    PetalsServiceEndpoint getEndpoint(QName serviceEndpoint, String interfaceName, PetalsServiceEndpoint.EndpointType endpointType) throws SharedAreaException;

    Collection<SavedEndpoint> leaveTopology() throws SharedAreaException;

    String getImplementationVersion();
}
