/*
 * Holds, as a Serializable value, what is needed to reach another container over JMX: host, port,
 * user, password and passphrase. All five fields are final and set once by the constructor without
 * any check, so null or out-of-range values are stored as given and an instance never changes
 * afterwards.
 */
package org.ow2.petals.clientserverapi.topology;

import java.io.Serializable;

/**
 * A container of a dynamic domain, reached over JMX, that another container
 * attaches to.
 */
public class RemoteContainer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String host;

    private final int jmxPort;

    private final String user;

    private final String password;

    private final String passphrase;

    public RemoteContainer(final String host, final int jmxPort, final String user,
            final String password, final String passphrase) {
        this.host = host;
        this.jmxPort = jmxPort;
        this.user = user;
        this.password = password;
        this.passphrase = passphrase;
    }

    public String getHost() {
        return this.host;
    }

    public int getJmxPort() {
        return this.jmxPort;
    }

    public String getUser() {
        return this.user;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPassphrase() {
        return this.passphrase;
    }
}
