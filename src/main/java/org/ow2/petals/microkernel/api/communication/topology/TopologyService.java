/*
 * Contract for joining, leaving and querying a container topology, declared as plain methods with
 * checked exceptions that callers must handle.
 */
package org.ow2.petals.microkernel.api.communication.topology;

import java.util.Map;
import java.util.Set;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.clientserverapi.topology.RemoteContainer;
import org.ow2.petals.clientserverapi.topology.exception.AttachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DetachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DomainIsNotDynamicException;
import org.ow2.petals.clientserverapi.topology.exception.InconsistencyException;
import org.ow2.petals.clientserverapi.topology.exception.NoDomainConfigurationProvidedException;
import org.ow2.petals.clientserverapi.topology.exception.NoRemoteContainerProvidedException;
import org.ow2.petals.clientserverapi.topology.exception.NoSecurityPassPhraseProvidedException;

/**
 * Fractal interface "TopologyService" of the Petals container.
 */
public interface TopologyService {

    /**
     * Declares six distinct checked exceptions, letting callers react to each failure cause
     * separately.
     */
    void attachContainerTo(RemoteContainer remoteContainer, String domainName) throws NoRemoteContainerProvidedException, NoDomainConfigurationProvidedException, DomainIsNotDynamicException, InconsistencyException, NoSecurityPassPhraseProvidedException, AttachContainerException;

    Set<Map<String, String>> retrieveTopology(String domainName, boolean includesLocalNames) throws PetalsException;

    /**
     * Takes no domain or container argument, unlike attachContainerTo.
     */
    void detachContainer() throws DomainIsNotDynamicException, DetachContainerException;

    /**
     * Declares no checked exception, so reachability is reported only through the boolean result
     * or unchecked exceptions.
     */
    boolean isContainerReachable(String containerName);

    /**
     * Same arguments as retrieveTopology, but an untyped Object result.
     */
    Object retrieveTopologyObject(String domainName, boolean includesLocalNames) throws PetalsException;
}
