/*
 * Serves copies of the local domain topology, pings containers through the remote checker and, for
 * dynamic domains, attaches this container to another domain or detaches it. Both changes end in
 * changeDomain, which first pushes the new topology to each other container, then saves this
 * container's endpoints from the shared area, switches the local topology, rejoins and restores
 * them. Each remote call opens its own JMX connection through invoke.
 */
package org.ow2.petals.microkernel.communication.topology;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.management.ObjectName;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.clientserverapi.topology.RemoteContainer;
import org.ow2.petals.clientserverapi.topology.exception.AttachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DetachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DomainIsNotDynamicException;
import org.ow2.petals.clientserverapi.topology.exception.InconsistencyException;
import org.ow2.petals.clientserverapi.topology.exception.NoDomainConfigurationProvidedException;
import org.ow2.petals.clientserverapi.topology.exception.NoRemoteContainerProvidedException;
import org.ow2.petals.clientserverapi.topology.exception.NoSecurityPassPhraseProvidedException;
import org.ow2.petals.jmx.api.api.JMXClient;
import org.ow2.petals.microkernel.api.communication.sharedarea.SavedEndpoint;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService;
import org.ow2.petals.microkernel.api.communication.topology.TopologyService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.communication.RemoteCheckerClient;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.ow2.petals.topology.generated.Container;
import org.ow2.petals.topology.generated.Domain;
import org.ow2.petals.topology.generated.Topology;

/**
 * The topology of the domain: what it holds, which containers answer, and,
 * in a dynamic domain, attaching this container to another domain and
 * detaching it. The other containers are reached over JMX: their
 * ConfigurationService checks the passphrase and takes the new topology.
 */
public class TopologyServiceImpl extends FractalComponent implements TopologyService {

    /**
     * The passphrase check and topology update go to this MBean, the topology fetch to
     * TOPOLOGY_MBEAN.
     */
    private static final String CONFIGURATION_MBEAN = "Petals/ConfigurationServiceImpl:itf=service";

    private static final String TOPOLOGY_MBEAN = "Petals/Communication/TopologyServiceImpl:itf=service";

    public TopologyServiceImpl() {
        super("configuration", "sharedArea", "router", "petalsCompositeController", "remote");
    }

    private ConfigurationService configuration() {
        return (ConfigurationService) lookupFc("configuration");
    }

    private String self() {
        return configuration().getContainerConfiguration().getName();
    }

    public void attachContainerTo(final RemoteContainer remoteContainer, final String domainName)
            throws NoRemoteContainerProvidedException, NoDomainConfigurationProvidedException,
            DomainIsNotDynamicException, InconsistencyException, NoSecurityPassPhraseProvidedException,
            AttachContainerException {
        // Checks run in this order, missing container, missing domain, missing passphrase, all
        // before any remote call.
        if (remoteContainer == null) {
            throw new NoRemoteContainerProvidedException("No remote container to attach to");
        }
        if (domainName == null) {
            throw new NoDomainConfigurationProvidedException("No domain to attach to");
        }
        if (remoteContainer.getPassphrase() == null) {
            throw new NoSecurityPassPhraseProvidedException("No passphrase for the domain " + domainName);
        }
        final Topology local = configuration().getLocalTopology();
        final Topology topology;
        try {
            // The topology is fetched, with includesLocalNames true, only after the remote
            // ConfigurationService answers Boolean.TRUE to the passphrase check; any other answer
            // leaves it null, and a connection or invocation error is wrapped below.
            topology = Boolean.TRUE.equals(invoke(remoteContainer.getHost(), remoteContainer.getJmxPort(),
                    remoteContainer.getUser(), remoteContainer.getPassword(), CONFIGURATION_MBEAN,
                    "isSecurityTopologyPassphraseOk", remoteContainer.getPassphrase()))
                    ? (Topology) invoke(remoteContainer.getHost(), remoteContainer.getJmxPort(),
                            remoteContainer.getUser(), remoteContainer.getPassword(), TOPOLOGY_MBEAN,
                            "retrieveTopologyObject", domainName, true)
                    : null;
        } catch (final Exception e) {
            throw new AttachContainerException("Cannot get the topology of the domain " + domainName, e);
        }
        if (topology == null) {
            throw new AttachContainerException("Wrong passphrase for the domain " + domainName);
        }
        // Both this container's domain mode and the remote one must be dynamic,
        // case-insensitively.
        if (!isDynamic(local) || !isDynamic(topology)) {
            throw new DomainIsNotDynamicException("Only the containers of dynamic domains can be attached");
        }
        // Refuses a target domain already holding a container with this container's name, since
        // changeDomain tells containers apart by name.
        if (topology.getDomain().getContainer().stream().anyMatch(c -> c.getName().equals(self()))) {
            throw new InconsistencyException("The domain " + domainName + " already holds a container " + self());
        }
        // Copies this container's own entry from the local topology into the fetched one; with
        // domain D holding A and B, the result holds A, B and this container.
        local.getDomain().getContainer().stream().filter(c -> c.getName().equals(self()))
                .forEach(topology.getDomain().getContainer()::add);
        try {
            // The same topology is pushed to the others and taken as this container's own, so
            // every member ends with the full list; the loop skips this container.
            changeDomain(topology, topology);
        } catch (final Exception e) {
            throw new AttachContainerException("Cannot attach to the domain " + domainName, e);
        }
    }

    /**
     * Splits the local topology: the others get it without this container, and this container
     * keeps a domain of the same name, mode and passphrase holding only itself. With A, B and self
     * C, A and B receive A and B, and C ends alone.
     */
    public void detachContainer() throws DomainIsNotDynamicException, DetachContainerException {
        final Topology local = configuration().getLocalTopology();
        if (!isDynamic(local)) {
            throw new DomainIsNotDynamicException("The domain " + local.getDomain().getName() + " is static");
        }
        try {
            changeDomain(copy(local, c -> !c.getName().equals(self())), copy(local, c -> c.getName().equals(self())));
        } catch (final Exception e) {
            throw new DetachContainerException("Cannot detach from the domain " + local.getDomain().getName(), e);
        }
    }

    /**
     * Gives the other containers their new topology, then moves this container
     * to its own, its endpoints with it.
     */
    private void changeDomain(final Topology others, final Topology own) throws Exception {
        // Remote updates run first and one at a time; if one fails, containers already updated
        // keep the new topology and the local switch below does not happen.
        for (final Container container : others.getDomain().getContainer()) {
            if (!container.getName().equals(self())) {
                // Reaches each container on its rmi-port with its configured user and password;
                // the Topology travels as a serialized argument.
                invoke(container.getHost(), container.getRmiPort(), container.getUser(), container.getPassword(),
                        CONFIGURATION_MBEAN, "updateTopology", others, true);
            }
        }
        final SharedAreaService sharedArea = (SharedAreaService) lookupFc("sharedArea");
        // Endpoints are saved before the local topology changes and handed back only after
        // joinTopology under the new one.
        final Collection<SavedEndpoint> saved = sharedArea.leaveTopology();
        configuration().updateTopology(own, true);
        sharedArea.joinTopology(true);
        sharedArea.restoreEndpoints(saved);
    }

    /**
     * One map per container with keys name, host, rmi-port, tcp-port and registry-port, the ports
     * as decimal strings; the LinkedHashSet keeps topology order but merges containers whose five
     * values are all equal.
     */
    public Set<Map<String, String>> retrieveTopology(final String domainName, final boolean includesLocalNames)
            throws PetalsException {
        final Set<Map<String, String>> containers = new LinkedHashSet<Map<String, String>>();
        for (final Container container : ((Topology) retrieveTopologyObject(domainName, includesLocalNames))
                .getDomain().getContainer()) {
            final Map<String, String> description = new HashMap<String, String>();
            description.put("name", container.getName());
            description.put("host", container.getHost());
            description.put("rmi-port", String.valueOf(container.getRmiPort()));
            description.put("tcp-port", String.valueOf(container.getTcpPort()));
            description.put("registry-port", String.valueOf(container.getRegistryPort()));
            containers.add(description);
        }
        return containers;
    }

    /**
     * A copy of the topology of the domain, without this container unless
     * includesLocalNames.
     */
    public Object retrieveTopologyObject(final String domainName, final boolean includesLocalNames)
            throws PetalsException {
        // A null or different domain name throws PetalsException, since equals on the local name
        // then fails.
        final Topology local = configuration().getLocalTopology();
        if (!local.getDomain().getName().equals(domainName)) {
            throw new PetalsException("This container is not in the domain " + domainName);
        }
        // With includesLocalNames false, only entries named like this container are dropped.
        return copy(local, c -> includesLocalNames || !c.getName().equals(self()));
    }

    public boolean isContainerReachable(final String containerName) {
        return ((RemoteCheckerClient) lookupFc("remote")).ping(containerName);
    }

    /**
     * Case-insensitive, so "Dynamic" counts; a null mode gives false.
     */
    private static boolean isDynamic(final Topology topology) {
        return "dynamic".equalsIgnoreCase(topology.getDomain().getMode());
    }

    /**
     * Copies the domain's name, mode, passphrase and shared area factory, but adds the same
     * Container objects, so changing an entry in the copy changes it in the source too.
     */
    private static Topology copy(final Topology topology, final Predicate<Container> kept) {
        final Domain domain = new Domain();
        domain.setName(topology.getDomain().getName());
        domain.setMode(topology.getDomain().getMode());
        domain.setPassphrase(topology.getDomain().getPassphrase());
        domain.setSharedAreaFactory(topology.getDomain().getSharedAreaFactory());
        topology.getDomain().getContainer().stream().filter(kept).forEach(domain.getContainer()::add);
        final Topology copy = new Topology();
        copy.setDomain(domain);
        return copy;
    }

    private static Object invoke(final String host, final int port, final String user, final String password,
            final String mbean, final String operation, final Object... params) throws Exception {
        // Boolean arguments map to the primitive signature "boolean", others to their runtime
        // class name; updateTopology with a Topology and true gets the Topology class name, then
        // "boolean". Every argument must be non-null.
        final String[] signature = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            signature[i] = params[i] instanceof Boolean ? "boolean" : params[i].getClass().getName();
        }
        // Opens a connection per call and closes it in finally, even when invoke throws.
        final JMXClient client = new JMXClient(host, port, user, password);
        try {
            return client.invoke(new ObjectName(mbean), operation, params, signature);
        } finally {
            client.disconnect();
        }
    }
}
