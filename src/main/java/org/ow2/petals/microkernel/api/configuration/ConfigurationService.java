/*
 * Declares the container's configuration operations: loading server properties and a topology,
 * changing the topology later, reading domain and per-container settings, checking a passphrase,
 * and managing listeners that are told of containers added or removed.
 */
package org.ow2.petals.microkernel.api.configuration;

import java.util.Map;
import java.util.Properties;
import java.util.Set;
import org.ow2.petals.microkernel.api.configuration.exception.ConfigurationException;
import org.ow2.petals.topology.generated.Topology;

/**
 * Fractal interface "ConfigurationService" of the Petals container.
 */
public interface ConfigurationService {

    /**
     * Each constant holds the name of a property key, all under the petals prefix; the setting
     * itself is the value that key maps to, not the constant.
     */
    String CONTAINER_NAME = "petals.container.name";

    String TOPOLOGY = "petals.topology";

    String DATA_BASEDIR = "petals.data.basedir";

    String LOGGING_CONFIG = "petals.logging.config";

    String PRE_EXTENSIONS = "petals.extensions.pre";

    String POST_EXTENSIONS = "petals.extensions.post";

    String INSTALLATION_EXTENSIONS = "petals.extensions.installation";

    Properties getServerProperties();

    void reconfigureDomain(Topology topology) throws ConfigurationException;

    Topology getLocalTopology();

    void deregisterContainerConfigurationListener(ContainerConfigurationListener containerConfListener);

    Set<ContainerConfiguration> getContainersConfiguration();

    void loadConfiguration(Properties serverConf, Topology confFile) throws ConfigurationException;

    boolean isSecurityTopologyPassphraseOk(String passphrase);

    void updateTopology(Topology topologyConf, boolean replace) throws ConfigurationException;

    DomainConfiguration getDomainConfiguration();

    /**
     * Registered listeners are ContainerConfigurationListener objects, whose two callbacks each
     * receive a ContainerConfiguration.
     */
    void registerContainerConfigurationListener(ContainerConfigurationListener containerConfListener);

    Map<String, String> getAllServerProperties();

    ContainerConfiguration getContainerConfiguration(String containerName);

    ContainerConfiguration getContainerConfiguration();
}
