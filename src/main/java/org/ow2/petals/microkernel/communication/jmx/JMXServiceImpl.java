/*
 * Gives the local MBeanServer from the Fractal JMX agent's attributes, and opens JMX clients to
 * other containers using the host, RMI connector port, user and password from their configuration.
 * Each getJMXClient call opens a new connection and returnJMXClient closes it, so every client
 * obtained must be returned.
 */
package org.ow2.petals.microkernel.communication.jmx;

import java.io.IOException;

import javax.management.MBeanServer;

import org.objectweb.fractal.jmx.agent.AdminAttributes;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jmx.api.api.JMXClient;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * JMX access of the container: its own MBeanServer, and clients of the JMX
 * connectors of the other containers.
 */
public class JMXServiceImpl extends FractalComponent implements JMXService {

    public JMXServiceImpl() {
        super("configuration", "adminAtt");
    }

    public MBeanServer getLocalJMXServer() {
        return ((AdminAttributes) lookupFc("adminAtt")).getRawMBeanServer();
    }

    /**
     * Fails with PetalsException, keeping the cause, when the configuration knows no container of
     * that name or when opening the connection throws IOException.
     */
    public JMXClient getJMXClient(final String petalsComponentName) throws PetalsException {
        final ContainerConfiguration container = ((ConfigurationService) lookupFc("configuration"))
                .getContainerConfiguration(petalsComponentName);
        if (container == null) {
            throw new PetalsException("Unknown container: " + petalsComponentName);
        }
        try {
            return new JMXClient(container.getHost(), container.getJmxRMIConnectorPort(),
                    container.getUser(), container.getPassword());
        } catch (final IOException e) {
            throw new PetalsException("Cannot connect to the container " + petalsComponentName, e);
        }
    }

    /**
     * Disconnects rather than pooling, so a returned client cannot be reused; the container name
     * is used only in the error message.
     */
    public void returnJMXClient(final String petalsComponentName, final JMXClient jmxClient)
            throws PetalsException {
        try {
            jmxClient.disconnect();
        } catch (final IOException e) {
            throw new PetalsException("Cannot disconnect from the container " + petalsComponentName, e);
        }
    }
}
