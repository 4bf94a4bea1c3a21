/*
 * Runs a JMX RMI connector server for the agent's MBeanServer under a Fractal lifecycle. startFc
 * reads the container configuration, creates an RMI registry on the connector port, and starts a
 * connector server registered there under CONNECTOR_NAME that accepts only the configured user and
 * password; stopFc undoes both and clears the agent's connector flag. The state is STARTED exactly
 * while connectorServer is non-null.
 */
package org.ow2.petals.microkernel.communication.jmx.rmi;

import java.io.IOException;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.security.auth.Subject;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.jmx.agent.AdminAttributes;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * JMX RMI connector of the container: serves the agent's MBeanServer on the
 * rmi-port of the topology, to the container's user.
 */
public class RMIConnector extends FractalComponent implements LifeCycleController {

    /**
     * Last path segment of the service URL, the name clients look up in the registry.
     */
    public static final String CONNECTOR_NAME = "PetalsJMXConnector";

    private static final Logger LOG = Logger.getLogger("Petals.Communication.RMIConnector");

    private Registry registry;

    private JMXConnectorServer connectorServer;

    public RMIConnector() {
        super("configuration", "adminAtt");
    }

    public String getFcState() {
        return this.connectorServer == null ? STOPPED : STARTED;
    }

    public void startFc() {
        final ContainerConfiguration container = ((ConfigurationService) lookupFc("configuration"))
                .getContainerConfiguration();
        final AdminAttributes admin = (AdminAttributes) lookupFc("adminAtt");
        final Map<String, Object> env = new HashMap<String, Object>();
        // Credentials must be a String array of exactly two entries, user then password, equal to
        // the configured ones; anything else, including a value that is not a String array, throws
        // SecurityException and the connection is refused.
        env.put(JMXConnectorServer.AUTHENTICATOR, (JMXAuthenticator) credentials -> {
            final String[] userPassword = credentials instanceof String[] ? (String[]) credentials : new String[0];
            if (userPassword.length != 2 || !container.getUser().equals(userPassword[0])
                    || !container.getPassword().equals(userPassword[1])) {
                throw new SecurityException("Bad user or password");
            }
            // Grants a read-only Subject with no principals or credentials.
            return new Subject(true, Set.of(), Set.of(), Set.of());
        });
        try {
            this.registry = LocateRegistry.createRegistry(container.getJmxRMIConnectorPort());
            this.connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL(
                    "service:jmx:rmi:///jndi/rmi://" + container.getHost() + ":"
                            + container.getJmxRMIConnectorPort() + "/" + CONNECTOR_NAME),
                    env, admin.getRawMBeanServer());
            this.connectorServer.start();
        } catch (final IOException e) {
            // Releases a registry already created before the failure, so a later start can bind
            // the port again.
            stopFc();
            throw new IllegalStateException("Cannot start the JMX connector on port "
                    + container.getJmxRMIConnectorPort(), e);
        }
        // Reached only after start succeeded, so the agent never reports a connector that failed
        // to start.
        admin.setConnectorStarted(true);
        LOG.info("JMX connector listening on port " + container.getJmxRMIConnectorPort());
    }

    public void stopFc() {
        try {
            if (this.connectorServer != null) {
                this.connectorServer.stop();
            }
            if (this.registry != null) {
                // Forces the unexport even with calls in progress; NoSuchObjectException, raised
                // when the registry is not exported, is ignored, and its catch must stay ahead of
                // IOException, its supertype.
                UnicastRemoteObject.unexportObject(this.registry, true);
            }
        } catch (final NoSuchObjectException e) {
            // the registry is already unexported
        } catch (final IOException e) {
            LOG.warning("Cannot stop the JMX connector: " + e);
        }
        // Cleared even when stopping threw, so getFcState reports STOPPED afterwards.
        this.connectorServer = null;
        this.registry = null;
        ((AdminAttributes) lookupFc("adminAtt")).setConnectorStarted(false);
    }
}
