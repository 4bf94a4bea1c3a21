package org.ow2.petals.microkernel.communication.topology;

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
import org.ow2.petals.microkernel.api.communication.topology.TopologyService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the TopologyServiceImpl component.
 */
public class TopologyServiceImpl extends FractalComponent implements TopologyService {

    public TopologyServiceImpl() {
        super("configuration", "sharedArea", "router", "petalsCompositeController", "remote");
    }

    public void attachContainerTo(final RemoteContainer remoteContainer, final String domainName) throws NoRemoteContainerProvidedException, NoDomainConfigurationProvidedException, DomainIsNotDynamicException, InconsistencyException, NoSecurityPassPhraseProvidedException, AttachContainerException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Set<Map<String, String>> retrieveTopology(final String domainName, final boolean includesLocalNames) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void detachContainer() throws DomainIsNotDynamicException, DetachContainerException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isContainerReachable(final String containerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Object retrieveTopologyObject(final String domainName, final boolean includesLocalNames) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
