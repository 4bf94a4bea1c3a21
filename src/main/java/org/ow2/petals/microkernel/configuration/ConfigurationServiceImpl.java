/*
 * Holds the container's server properties and the domain topology, and derives from the topology a
 * map of container configurations keyed by container name plus one domain configuration.
 * loadConfiguration stores all of this and must run before the other calls, because
 * updateTopology, getContainerConfiguration() and getAllServerProperties read the state it sets.
 * updateTopology either replaces the topology or merges it with the known one, checks that the
 * local container is still present, swaps the state through setTopology, and then tells each
 * registered listener which containers appeared or disappeared. Mutators and most readers
 * synchronize on the instance.
 */
package org.ow2.petals.microkernel.configuration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.api.configuration.ContainerConfigurationListener;
import org.ow2.petals.microkernel.api.configuration.DomainConfiguration;
import org.ow2.petals.microkernel.api.configuration.DomainConfiguration.DomainMode;
import org.ow2.petals.microkernel.api.configuration.exception.ConfigurationException;
import org.ow2.petals.topology.generated.Container;
import org.ow2.petals.topology.generated.Domain;
import org.ow2.petals.topology.generated.Topology;

/**
 * Configuration of the container: its server properties and the topology of
 * its domain.
 */
public class ConfigurationServiceImpl implements ConfigurationService {

    /**
     * Iterated in updateTopology while the instance lock is held; the copy-on-write list lets
     * register and deregister run without that lock and never disturbs an iteration already in
     * progress.
     */
    private final List<ContainerConfigurationListener> listeners = new CopyOnWriteArrayList<ContainerConfigurationListener>();

    private Properties serverProperties;

    private Topology topology;

    private DomainConfiguration domainConfiguration;

    /**
     * Keyed by container name in topology order. setTopology replaces this map whole rather than
     * editing it, so updateTopology can keep the previous map to compare against.
     */
    private Map<String, ContainerConfiguration> containers = new LinkedHashMap<String, ContainerConfiguration>();

    public synchronized void loadConfiguration(final Properties serverConf, final Topology confFile)
            throws ConfigurationException {
        // Every check comes before any field is written: a missing name, a topology without a
        // domain, or a name absent from the topology throws and leaves the previous state as it
        // was.
        final String name = serverConf.getProperty(CONTAINER_NAME);
        if (name == null) {
            throw new ConfigurationException("The server properties do not set " + CONTAINER_NAME);
        }
        final Map<String, ContainerConfiguration> newContainers = read(confFile);
        if (!newContainers.containsKey(name)) {
            throw new ConfigurationException("The container '" + name + "' is not in the topology");
        }
        this.serverProperties = serverConf;
        setTopology(confFile, newContainers);
    }

    public synchronized void updateTopology(final Topology topologyConf, final boolean replace)
            throws ConfigurationException {
        final Map<String, ContainerConfiguration> newContainers = read(topologyConf);
        // With replace false, containers known before but absent from the new topology are kept.
        // putIfAbsent lets the new data win for shared names, and missing Container elements are
        // appended to the caller's topologyConf object itself, which then becomes the stored
        // topology. Example: old {A,B}, new {B,C} gives the map {B,C,A} with B's new settings.
        if (!replace) {
            for (final ContainerConfiguration known : this.containers.values()) {
                newContainers.putIfAbsent(known.getName(), known);
            }
            for (final Container container : this.topology.getDomain().getContainer()) {
                if (!contains(topologyConf, container.getName())) {
                    topologyConf.getDomain().getContainer().add(container);
                }
            }
        }
        // The name comes from the server properties. A topology without this container is refused
        // before any state changes, so no listener is called.
        if (!newContainers.containsKey(getContainerConfiguration().getName())) {
            throw new ConfigurationException("The new topology does not hold this container");
        }
        // The old map stays intact for the comparison below because setTopology installs a new map
        // instead of mutating this one.
        final Map<String, ContainerConfiguration> old = this.containers;
        setTopology(topologyConf, newContainers);
        // Each listener gets every added container and then every removed one, all while the lock
        // is held. With old {A,B} and new {B,C}, a merge gives one onContainerAdded(C) and no
        // removal, because the merge kept A. A replace gives onContainerAdded(C) and
        // onContainerRemoved(A).
        for (final ContainerConfigurationListener listener : this.listeners) {
            for (final ContainerConfiguration added : newContainers.values()) {
                if (!old.containsKey(added.getName())) {
                    listener.onContainerAdded(added);
                }
            }
            for (final ContainerConfiguration removed : old.values()) {
                if (!newContainers.containsKey(removed.getName())) {
                    listener.onContainerRemoved(removed);
                }
            }
        }
    }

    /**
     * Full replacement: containers missing from the new topology are dropped and reported to
     * listeners as removed.
     */
    public void reconfigureDomain(final Topology topology) throws ConfigurationException {
        updateTopology(topology, true);
    }

    /**
     * Linear scan comparing names with equals; the first match ends the search.
     */
    private static boolean contains(final Topology topology, final String containerName) {
        for (final Container container : topology.getDomain().getContainer()) {
            if (container.getName().equals(containerName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicate container names collapse to one entry: put keeps the later container's data, but
     * the LinkedHashMap keeps the position of the first occurrence.
     */
    private static Map<String, ContainerConfiguration> read(final Topology topology)
            throws ConfigurationException {
        if (topology == null || topology.getDomain() == null) {
            throw new ConfigurationException("The topology has no domain");
        }
        final Map<String, ContainerConfiguration> result = new LinkedHashMap<String, ContainerConfiguration>();
        for (final Container c : topology.getDomain().getContainer()) {
            result.put(c.getName(), new ContainerConfiguration(c.getName(), c.getHost(), c.getUser(),
                    c.getPassword(), c.getRmiPort(), c.getTcpPort(), c.getRegistryPort()));
        }
        return result;
    }

    private void setTopology(final Topology topology, final Map<String, ContainerConfiguration> newContainers) {
        final Domain domain = topology.getDomain();
        this.topology = topology;
        this.containers = newContainers;
        // The mode is DYNAMIC only for a case-insensitive match of "dynamic"; any other value,
        // null included, gives STATIC.
        this.domainConfiguration = new DomainConfiguration(domain.getName(),
                "dynamic".equalsIgnoreCase(domain.getMode()) ? DomainMode.DYNAMIC : DomainMode.STATIC,
                domain.getPassphrase(), domain.getSharedAreaFactory());
    }

    public Properties getServerProperties() {
        return this.serverProperties;
    }

    /**
     * stringPropertyNames includes the defaults of the Properties object and skips entries whose
     * key or value is not a String. The result is a fresh map the caller may change.
     */
    public Map<String, String> getAllServerProperties() {
        final Map<String, String> all = new HashMap<String, String>();
        for (final String key : this.serverProperties.stringPropertyNames()) {
            all.put(key, this.serverProperties.getProperty(key));
        }
        return all;
    }

    public synchronized Topology getLocalTopology() {
        return this.topology;
    }

    public synchronized DomainConfiguration getDomainConfiguration() {
        return this.domainConfiguration;
    }

    public synchronized Set<ContainerConfiguration> getContainersConfiguration() {
        // A snapshot copy in topology order, so later topology updates do not show through it.
        return new LinkedHashSet<ContainerConfiguration>(this.containers.values());
    }

    public ContainerConfiguration getContainerConfiguration() {
        // Not synchronized itself; the lookup goes through the synchronized overload, using the
        // name from the server properties.
        return getContainerConfiguration(this.serverProperties.getProperty(CONTAINER_NAME));
    }

    public synchronized ContainerConfiguration getContainerConfiguration(final String containerName) {
        return this.containers.get(containerName);
    }

    public boolean isSecurityTopologyPassphraseOk(final String passphrase) {
        // A null passphrase in the domain configuration rejects every candidate, null included;
        // otherwise the match is exact and case-sensitive.
        final String expected = getDomainConfiguration().getPassphrase();
        return expected != null && expected.equals(passphrase);
    }

    public void registerContainerConfigurationListener(final ContainerConfigurationListener containerConfListener) {
        this.listeners.add(containerConfListener);
    }

    public void deregisterContainerConfigurationListener(final ContainerConfigurationListener containerConfListener) {
        this.listeners.remove(containerConfListener);
    }
}
