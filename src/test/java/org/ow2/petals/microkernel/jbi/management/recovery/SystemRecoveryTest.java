/*
 * Builds a container with a shared library, three components and two assemblies in mixed states,
 * then stops it. It deletes the repository folder of one component and starts a second container
 * on the same configuration. The test then checks the order of calls noted by SampleComponent
 * during shutdown and recovery, that each artefact comes back in its former state, and that the
 * component whose folder was deleted is gone.
 */
package org.ow2.petals.microkernel.jbi.management.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.ow2.petals.microkernel.JbiArchives.component;
import static org.ow2.petals.microkernel.JbiArchives.serviceAssembly;
import static org.ow2.petals.microkernel.JbiArchives.sharedLibrary;
import static org.ow2.petals.microkernel.jbi.management.installation.SampleComponent.EVENTS;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.Test;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.jbi.management.installation.SampleComponent;
import org.ow2.petals.microkernel.server.PetalsServer;

public class SystemRecoveryTest {

    private static final String INSTALLATION = "Petals/JBIManagement/InstallationServiceImpl:itf=service";

    private static final String DEPLOYMENT = "Petals/JBIManagement/DeploymentServiceImpl:itf=service";

    /**
     * Reads the state through the component's life-cycle MBean, named after the component.
     */
    private static Object state(final MBeanServerConnection jmx, final String component) throws Exception {
        return jmx.getAttribute(new ObjectName("Petals:type=ComponentLifeCycle,name=" + component), "CurrentState");
    }

    @Test
    public void restartBringsBackArtefactsInTheirStateAndDropsThoseWhoseFolderIsGone() throws Exception {
        final File conf = Containers.copyConf();
        final PetalsServer first = Containers.start(conf);
        try (JMXConnector connector = Containers.connect()) {
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            Containers.invoke(jmx, INSTALLATION, "installSharedLibrary", sharedLibrary("sl-r"));
            for (final String name : new String[] { "started-r", "stopped-r", "gone-r" }) {
                jmx.invoke((ObjectName) Containers.invoke(jmx, INSTALLATION, "loadNewInstaller",
                        component(name, "sl-r", SampleComponent.class.getName())), "install", null, null);
            }
            // started-r ends started; stopped-r is started, then stopped after its assembly is
            // stopped; gone-r is never started. sa-r ends started and sa-s stopped.
            Containers.invoke(jmx, INSTALLATION, "startComponent", "started-r");
            Containers.invoke(jmx, INSTALLATION, "startComponent", "stopped-r");
            Containers.invoke(jmx, DEPLOYMENT, "deploy", serviceAssembly("sa-r", "su-r", "started-r"));
            Containers.invoke(jmx, DEPLOYMENT, "deploy", serviceAssembly("sa-s", "su-s", "stopped-r"));
            Containers.invoke(jmx, DEPLOYMENT, "start", "sa-r");
            Containers.invoke(jmx, DEPLOYMENT, "start", "sa-s");
            Containers.invoke(jmx, DEPLOYMENT, "stop", "sa-s");
            Containers.invoke(jmx, INSTALLATION, "stopComponent", "stopped-r");
        }
        // The log is cleared just before stop, so the next check sees only the shutdown calls.
        System.clearProperty(EVENTS);
        first.stop();
        // Worked trace: su-s, already stopped, is only shut down, and then its component is. su-r
        // is stopped and shut down before started-r gets stop and shutDown, so units go down
        // before their component.
        assertEquals("shutDown:su-s shutDown stop:su-r shutDown:su-r stop shutDown ", System.getProperty(EVENTS));
        // Reverse path order visits children before their parent, so each directory is empty when
        // it is deleted.
        Files.walk(new File(conf, "data/repository/components/gone-r").toPath()).sorted(Comparator.reverseOrder())
                .forEach(path -> path.toFile().delete());
        System.clearProperty(EVENTS);
        final PetalsServer second = Containers.start(conf);
        try (JMXConnector connector = Containers.connect()) {
            // Waits up to 10 seconds on each thread named "Petals-recovery", so that the
            // assertions below see the recovered state.
            for (final Thread thread : Thread.getAllStackTraces().keySet()) {
                if ("Petals-recovery".equals(thread.getName())) {
                    thread.join(10000);
                }
            }
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            // Worked trace: stopped-r is brought back by start and then stop. su-r gets init and
            // start, and su-s only init. Nothing is noted for gone-r.
            assertEquals("init:Petals-started-r:true:true start init:Petals-stopped-r:true:true start stop "
                    + "init:su-r start:su-r init:su-s ", System.getProperty(EVENTS));
            assertEquals("Started", Containers.invoke(jmx, DEPLOYMENT, "getState", "sa-r"));
            assertEquals("Stopped", Containers.invoke(jmx, DEPLOYMENT, "getState", "sa-s"));
            // The library lists only the two components whose folders remain.
            assertArrayEquals(new String[] { "started-r", "stopped-r" },
                    (String[]) Containers.invoke(jmx, INSTALLATION, "getInstalledComponentsForSharedLibrary", "sl-r", "1.0"));
            assertEquals("Started", state(jmx, "started-r"));
            assertEquals("Stopped", state(jmx, "stopped-r"));
            // The component whose folder was deleted is no longer reported as installed.
            assertEquals(false, Containers.invoke(jmx, "Petals/System/SystemStateServiceImpl:itf=service",
                    "isComponentInstalled", "gone-r"));
        } finally {
            second.stop();
        }
    }
}
