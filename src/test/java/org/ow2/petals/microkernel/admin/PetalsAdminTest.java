/*
 * Exercises the admin service over JMX against a single container started from the copied example
 * configuration. The tests cover pinging, reading properties and stopping remotely, shutting down
 * with a started component, and refusing a wrong password.
 */
package org.ow2.petals.microkernel.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;
import java.net.Socket;
import java.util.Properties;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.Test;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.JbiArchives;
import org.ow2.petals.microkernel.jbi.management.installation.SampleComponent;
import org.ow2.petals.microkernel.server.PetalsServer;

public class PetalsAdminTest {

    /**
     * Object name of the admin MBean, passed to Containers.invoke.
     */
    private static final String ADMIN = "Petals/PetalsAdminServiceImpl:itf=service";

    @Test
    public void pingsGivesItsPropertiesAndStopsOverJmx() throws Exception {
        final PetalsServer server = Containers.start(Containers.copyConf());
        try (JMXConnector connector = Containers.connect()) {
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            assertEquals(true, Containers.invoke(jmx, ADMIN, "ping"));
            // The container name "0" comes from the copied server.properties.
            assertEquals("0", ((Properties) Containers.invoke(jmx, ADMIN, "retrieveServerProperties"))
                    .getProperty("petals.container.name"));
            Containers.invoke(jmx, ADMIN, "stopContainer");
        }
        // Polls up to 50 times, 100 ms apart (about 5 s), until neither port 7700 nor port 7800,
        // both shifted, accepts a connection.
        boolean open = true;
        for (int i = 0; i < 50 && open; i++) {
            Thread.sleep(100);
            open = isOpen(7700 + Containers.PORT_OFFSET) || isOpen(7800 + Containers.PORT_OFFSET);
        }
        assertTrue(!open);
        server.stop();
    }

    @Test
    public void shutdownContainerShutsTheComponentsDownBeforeStopping() throws Exception {
        final File conf = Containers.copyConf();
        final PetalsServer server = Containers.start(conf);
        try (JMXConnector connector = Containers.connect()) {
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            // loadNewInstaller returns the installer's MBean name, and its install operation
            // returns the component life-cycle MBean name. That component is started before the
            // container shuts down.
            final ObjectName lifeCycle = (ObjectName) jmx.invoke((ObjectName) Containers.invoke(jmx,
                    "Petals/JBIManagement/InstallationServiceImpl:itf=service", "loadNewInstaller",
                    JbiArchives.component("sample", null, SampleComponent.class.getName())), "install", null, null);
            jmx.invoke(lifeCycle, "start", null, null);
            Containers.invoke(jmx, ADMIN, "shutdownContainer");
        }
        server.stop();
        // system-state.xml lives in the data folder set by copyConf. A component recorded as
        // Shutdown shows it was shut down before the container stopped.
        assertTrue(new String(Files.readAllBytes(new File(conf, "data/system-state.xml").toPath()), "UTF-8")
                .contains("lifecycle-state=\"Shutdown\""));
    }

    @Test
    public void refusesAWrongPassword() throws Exception {
        final PetalsServer server = Containers.start(Containers.copyConf());
        // Connecting must fail with exactly this message, and finally stops the server whichever
        // way the block ends.
        try (JMXConnector connector = Containers.connect(7700 + Containers.PORT_OFFSET, "petals", "wrong")) {
            fail("connected with a wrong password");
        } catch (final SecurityException e) {
            assertEquals("Bad user or password", e.getMessage());
        } finally {
            server.stop();
        }
    }

    /**
     * A refused connection counts as closed. Any other IOException, such as a timeout or an
     * unknown host, counts as open, so the polling keeps waiting.
     */
    private static boolean isOpen(final int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (final java.io.IOException e) {
            return !(e instanceof ConnectException);
        }
    }
}
