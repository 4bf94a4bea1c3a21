/*
 * Opens a JMX connection in its constructor. It uses the RMI connector at a fixed JNDI name on the
 * given host and port, with user and password credentials. Callers then run MBean operations
 * through invoke and end with disconnect.
 */
package org.ow2.petals.jmx.api.api;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * A JMX connection to the connector of a container.
 */
public class JMXClient {

    private final JMXConnector connector;

    public JMXClient(final String host, final int port, final String user, final String password)
            throws IOException {
        final Map<String, Object> env = new HashMap<String, Object>();
        env.put(JMXConnector.CREDENTIALS, new String[] { user, password });
        this.connector = JMXConnectorFactory.connect(new JMXServiceURL(
                "service:jmx:rmi:///jndi/rmi://" + host + ":" + port + "/PetalsJMXConnector"), env);
    }

    public MBeanServerConnection getConnection() throws IOException {
        return this.connector.getMBeanServerConnection();
    }

    public Object invoke(final ObjectName name, final String operation, final Object[] params,
            final String[] signature) throws Exception {
        // Asks the connector for its connection on each call, so after disconnect this fails with
        // IOException.
        return getConnection().invoke(name, operation, params, signature);
    }

    public void disconnect() throws IOException {
        this.connector.close();
    }
}
