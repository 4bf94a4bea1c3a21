/*
 * Pings another container by invoking ping on its admin MBean through a JMX client borrowed from
 * the jmx client interface, and reports any failure as false.
 */
package org.ow2.petals.microkernel.communication;

import java.util.logging.Logger;

import javax.management.ObjectName;

import org.ow2.petals.jmx.api.api.JMXClient;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Checks that a container of the domain answers the ping of its
 * PetalsAdminService over JMX.
 */
public class JMXRemoteCheckerClientImpl extends FractalComponent implements RemoteCheckerClient {

    private static final Logger LOG = Logger.getLogger("Petals.Communication.JMXRemoteCheckerClientImpl");

    public JMXRemoteCheckerClientImpl() {
        super("jmx");
    }

    /**
     * Returns true only when the remote ping answers Boolean.TRUE; false, null or any exception
     * gives false.
     */
    public boolean ping(final String containerName) {
        final JMXService jmx = (JMXService) lookupFc("jmx");
        try {
            final JMXClient client = jmx.getJMXClient(containerName);
            try {
                return Boolean.TRUE.equals(client.invoke(new ObjectName("Petals/PetalsAdminServiceImpl:itf=service"),
                        "ping", new Object[0], new String[0]));
            } finally {
                // Hands the client back whether invoke succeeded or threw, so the JMXService can
                // disconnect it on every path.
                jmx.returnJMXClient(containerName, client);
            }
        } catch (final Exception e) {
            LOG.fine("The container " + containerName + " does not answer: " + e);
            return false;
        }
    }
}
