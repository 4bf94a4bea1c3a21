package org.ow2.petals.microkernel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.Socket;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.Test;
import org.ow2.petals.microkernel.Containers;

public class PetalsServerTest {

    @Test
    public void startsServesJmxAndTcpAndStops() throws Exception {
        final PetalsServer server = Containers.start(Containers.copyConf());
        try (JMXConnector connector = Containers.connect(); Socket tcp = new Socket("localhost", 7800 + Containers.PORT_OFFSET)) {
            assertTrue(connector.getMBeanServerConnection().isRegistered(
                    new ObjectName("Petals/PetalsAdminServiceImpl:itf=service")));
            assertTrue(connector.getMBeanServerConnection().isRegistered(
                    new ObjectName("Petals/Communication/SharedArea/SharedAreaServiceImpl/Registry:itf=service")));
        } finally {
            server.stop();
        }
        for (final int port : new int[] { 7700 + Containers.PORT_OFFSET, 7800 + Containers.PORT_OFFSET }) {
            try (Socket socket = new Socket("localhost", port)) {
                fail("port " + port + " still open");
            } catch (final IOException e) {
                assertEquals(java.net.ConnectException.class, e.getClass());
            }
        }
    }
}
