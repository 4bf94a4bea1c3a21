/*
 * Holds the name, host, credentials and three port numbers of one container, unchanged after
 * construction; every field is final and is read only through a getter.
 */
package org.ow2.petals.microkernel.api.configuration;

/**
 * How to reach a container of the domain, as the topology describes it.
 */
public class ContainerConfiguration {

    private final String name;

    private final String host;

    private final String user;

    private final String password;

    /**
     * Three distinct ports are kept, one each for the JMX RMI connector, TCP and the registry, and
     * the constructor takes them in that order.
     */
    private final int jmxRMIConnectorPort;

    private final int tcpPort;

    private final int registryPort;

    /**
     * No argument is checked: null strings and any int, including zero or a negative port, are
     * stored as given.
     */
    public ContainerConfiguration(final String name, final String host, final String user,
            final String password, final int jmxRMIConnectorPort, final int tcpPort,
            final int registryPort) {
        this.name = name;
        this.host = host;
        this.user = user;
        this.password = password;
        this.jmxRMIConnectorPort = jmxRMIConnectorPort;
        this.tcpPort = tcpPort;
        this.registryPort = registryPort;
    }

    public String getName() {
        return this.name;
    }

    public String getHost() {
        return this.host;
    }

    public String getUser() {
        return this.user;
    }

    public String getPassword() {
        return this.password;
    }

    public int getJmxRMIConnectorPort() {
        return this.jmxRMIConnectorPort;
    }

    public int getTcpPort() {
        return this.tcpPort;
    }

    public int getRegistryPort() {
        return this.registryPort;
    }
}
