/*
 * Starts a Petals server from a copied configuration, checks over JMX and a raw TCP socket that it
 * serves, then installs and starts an echo component. It then stops the server and checks three
 * things: the events recorded during the stop read stop then shutDown, nothing at WARNING or above
 * was logged, and both ports refuse connections.
 */
package org.ow2.petals.microkernel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.Socket;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.Test;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.JbiArchives;
import org.ow2.petals.microkernel.communication.EchoComponent;
import org.ow2.petals.microkernel.jbi.management.installation.SampleComponent;

public class PetalsServerTest {

    @Test
    public void startsServesJmxAndTcpAndStopsItsComponentsFirst() throws Exception {
        final PetalsServer server = Containers.start(Containers.copyConf());
        // Copy-on-write because server threads may publish records while the test thread reads the
        // list.
        final List<LogRecord> failures = new CopyOnWriteArrayList<LogRecord>();
        final Handler handler = new Handler() {
            public void publish(final LogRecord record) {
                // Keeps WARNING (900) and SEVERE (1000) records and drops INFO (800) and finer.
                if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
                    failures.add(record);
                }
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger.getLogger("Petals").addHandler(handler);
        // Both resources close before the finally block runs, so the server stops with no client
        // connection open.
        try (JMXConnector connector = Containers.connect(); Socket tcp = new Socket("localhost", 7800 + Containers.PORT_OFFSET)) {
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            assertTrue(jmx.isRegistered(new ObjectName("Petals/PetalsAdminServiceImpl:itf=service")));
            assertTrue(jmx.isRegistered(
                    new ObjectName("Petals/Communication/SharedArea/SharedAreaServiceImpl/Registry:itf=service")));
            // loadNewInstaller returns the installer's ObjectName. Install on that returns the
            // component's lifecycle MBean name, and start is invoked on that name.
            jmx.invoke((ObjectName) jmx.invoke((ObjectName) Containers.invoke(jmx,
                    "Petals/JBIManagement/InstallationServiceImpl:itf=service", "loadNewInstaller",
                    JbiArchives.component("echo", null, EchoComponent.class.getName())), "install", null, null),
                    "start", null, null);
            // Cleared after the start so that only events recorded during the stop are compared
            // below.
            System.clearProperty(SampleComponent.EVENTS);
        } finally {
            server.stop();
            // Removed so that records from later tests do not land in this list.
            Logger.getLogger("Petals").removeHandler(handler);
        }
        assertEquals("stop shutDown ", System.getProperty(SampleComponent.EVENTS));
        assertEquals(Collections.emptyList(), failures);
        for (final int port : new int[] { 7700 + Containers.PORT_OFFSET, 7800 + Containers.PORT_OFFSET }) {
            try (Socket socket = new Socket("localhost", port)) {
                fail("port " + port + " still open");
            } catch (final IOException e) {
                // The class must match exactly. A refused connection passes, but a timeout,
                // another IOException or a successful connect fails.
                assertEquals(java.net.ConnectException.class, e.getClass());
            }
        }
    }
}
