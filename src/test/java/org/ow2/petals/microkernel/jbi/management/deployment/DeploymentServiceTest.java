/*
 * Tests the deployment service of one shared container over JMX. Setup installs a shared library
 * and two components built from SampleComponent, then starts only "se". Service assemblies built
 * by serviceAssembly are deployed on them, and each test checks the states, the lists and the
 * order of unit calls that SampleComponent notes in a system property. Every test undeploys what
 * it deploys, so the checks that no assembly is left deployed hold in any test order.
 */
package org.ow2.petals.microkernel.jbi.management.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.ow2.petals.microkernel.JbiArchives.component;
import static org.ow2.petals.microkernel.JbiArchives.serviceAssembly;
import static org.ow2.petals.microkernel.JbiArchives.sharedLibrary;

import java.net.URL;

import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.jbi.management.installation.SampleComponent;
import org.ow2.petals.microkernel.server.PetalsServer;

public class DeploymentServiceTest {

    /**
     * Names given to Containers.invoke to pick out the MBeans of the deployment, atomic deployment
     * and installation services.
     */
    private static final String DEPLOYMENT = "Petals/JBIManagement/DeploymentServiceImpl:itf=service";

    private static final String ATOMIC = "Petals/JBIManagement/AtomicDeploymentServiceImpl:itf=service";

    private static final String INSTALLATION = "Petals/JBIManagement/InstallationServiceImpl:itf=service";

    private static PetalsServer server;

    private static JMXConnector connector;

    private static MBeanServerConnection jmx;

    /** Installs the engine "se" (started) and "idle" (installed only). */
    @BeforeClass
    public static void start() throws Exception {
        // One container serves every test in the class; stop() closes the JMX connector before
        // stopping the server.
        server = Containers.start(Containers.copyConf());
        connector = Containers.connect();
        jmx = connector.getMBeanServerConnection();
        Containers.invoke(jmx, INSTALLATION, "installSharedLibrary", sharedLibrary("sl"));
        for (final String name : new String[] { "se", "idle" }) {
            final ObjectName installer = (ObjectName) Containers.invoke(jmx, INSTALLATION, "loadNewInstaller",
                    component(name, "sl", SampleComponent.class.getName()));
            // The installer MBean returned by loadNewInstaller performs the install itself.
            jmx.invoke(installer, "install", null, null);
        }
        // Only "se" is started; "idle" stays installed but not started, so that deployment on it
        // can be refused.
        Containers.invoke(jmx, INSTALLATION, "startComponent", "se");
    }

    @AfterClass
    public static void stop() throws Exception {
        connector.close();
        server.stop();
    }

    /**
     * Passes the operation and its arguments to the deployment MBean and returns its result.
     */
    private static Object deployment(final String operation, final Object... args) throws Exception {
        return Containers.invoke(jmx, DEPLOYMENT, operation, args);
    }

    private static Object deployed() throws Exception {
        return jmx.getAttribute(new ObjectName(DEPLOYMENT), "DeployedServiceAssemblies");
    }

    /**
     * clearProperty returns the value it removes, so one call both reads and resets the log of
     * SampleComponent; it gives null if nothing was noted.
     */
    private static String events() {
        return System.clearProperty(SampleComponent.EVENTS);
    }

    @Test
    public void assemblyIsDeployedStartedStoppedShutDownAndUndeployed() throws Exception {
        // Clears what earlier tests and setup noted, so the trace at the end holds only this
        // test's calls.
        events();
        // The assembly name comes first, then pairs of unit and component, so "sa" holds su1 and
        // su2, both on "se".
        final String deploy = (String) deployment("deploy", serviceAssembly("sa", "su1", "se", "su2", "se"));
        assertTrue(deploy, deploy.contains("<component-name>se</component-name><component-task-result-details>"
                + "<task-result-details><task-id>deploy</task-id><task-result>SUCCESS</task-result>"));
        // A freshly deployed assembly is in the "Shutdown" state until it is started.
        assertEquals("Shutdown", deployment("getState", "sa"));
        assertArrayEquals(new String[] { "sa" }, (String[]) deployed());
        assertArrayEquals(new String[] { "sa" }, (String[]) deployment("getDeployedServiceAssembliesForComponent", "se"));
        assertArrayEquals(new String[] { "se" }, (String[]) deployment("getComponentsForDeployedServiceAssembly", "sa"));
        assertArrayEquals(new String[] { "su1", "su2" }, (String[]) deployment("getServiceUnitForServiceAssembly", "sa"));
        assertArrayEquals(new String[] { "su1", "su2" }, (String[]) deployment("getDeployedServiceUnitList", "se"));
        assertEquals(true, deployment("isDeployedServiceUnit", "se", "su2"));
        assertTrue(((String) deployment("getServiceAssemblyDescriptor", "sa")).contains("<name>sa</name>"));
        // Each pair is an operation and the state the assembly must then report, taken in
        // life-cycle order.
        for (final String[] step : new String[][] { { "start", "Started" }, { "stop", "Stopped" },
                { "shutDown", "Shutdown" } }) {
            assertTrue(TaskResult.succeeded((String) deployment(step[0], "sa")));
            assertEquals(step[1], deployment("getState", "sa"));
        }
        assertTrue(TaskResult.succeeded((String) deployment("undeploy", "sa")));
        assertEquals(0, ((String[]) deployed()).length);
        // Each step reaches su1 and then su2 before the next step starts; "deploy:su1:true" means
        // that su.txt was found in the unit's root.
        assertEquals("deploy:su1:true deploy:su2:true init:su1 init:su2 start:su1 start:su2 stop:su1 stop:su2 "
                + "shutDown:su1 shutDown:su2 undeploy:su1 undeploy:su2 ", events());
    }

    @Test
    public void atomicDeploymentStartsTheAssemblyOrRollsItBack() throws Exception {
        // The atomic service takes a URL and returns a boolean, and a successful deploy leaves the
        // assembly started.
        assertEquals(true, Containers.invoke(jmx, ATOMIC, "deploy", new URL(serviceAssembly("sa-ok", "su", "se"))));
        assertEquals("Started", deployment("getState", "sa-ok"));
        // This MBean spells the operation "shutdown" in lower case, while the deployment service
        // uses "shutDown".
        for (final String step : new String[] { "stop", "shutdown", "undeploy" }) {
            assertEquals(true, Containers.invoke(jmx, ATOMIC, step, "sa-ok"));
        }
        events();
        // The "bad-start" unit throws in start, so the atomic deploy returns false and must leave
        // nothing deployed.
        assertEquals(false, Containers.invoke(jmx, ATOMIC, "deploy",
                new URL(serviceAssembly("sa-ko", "su", "se", "bad-start", "se"))));
        assertEquals(0, ((String[]) deployed()).length);
        // Worked rollback: su started and bad-start failed, so only su is stopped, and then both
        // units are shut down and undeployed. endsWith skips the deploy and init entries that come
        // first.
        assertTrue(events().endsWith("start:su start:bad-start stop:su shutDown:su shutDown:bad-start undeploy:su "
                + "undeploy:bad-start "));
    }

    /**
     * A refusal comes back as an MBeanException whose cause message carries a FAILED task result.
     */
    private static void assertRefused(final String operation, final Object arg) throws Exception {
        try {
            deployment(operation, arg);
            fail(operation + " accepted");
        } catch (final MBeanException e) {
            assertTrue(e.getCause().getMessage().contains("<task-result>FAILED</task-result>"));
        }
    }

    @Test
    public void refusesUnstartedComponentsTwiceTheSameAssemblyAndUndeployingAStartedOne() throws Exception {
        // "idle" is installed but not started, and "none" is not installed at all; both must be
        // refused.
        assertRefused("deploy", serviceAssembly("sa-idle", "su", "idle"));
        assertRefused("deploy", serviceAssembly("sa-none", "su", "none"));
        final String sa = serviceAssembly("sa-twice", "su", "se");
        deployment("deploy", sa);
        // Deploying the same archive again, while its assembly is deployed, is refused.
        assertRefused("deploy", sa);
        deployment("start", "sa-twice");
        // A started assembly cannot be undeployed, but forceUndeploy removes it and returns true.
        assertRefused("undeploy", "sa-twice");
        assertEquals(true, deployment("forceUndeploy", "sa-twice"));
        assertEquals(0, ((String[]) deployed()).length);
    }

    @Test
    public void failedUnitDeploymentRollsBackTheOthers() throws Exception {
        events();
        // su deploys, bad-deploy throws, and the rollback undeploys su only, because bad-deploy
        // never deployed.
        assertRefused("deploy", serviceAssembly("sa-bad", "su", "se", "bad-deploy", "se"));
        assertEquals("deploy:su:true deploy:bad-deploy:true undeploy:su ", events());
        assertEquals(0, ((String[]) deployed()).length);
        // After the rollback the name "sa-bad" is free, so an assembly with that name deploys
        // again.
        deployment("deploy", serviceAssembly("sa-bad", "su", "se"));
        assertEquals(true, deployment("forceUndeploy", "sa-bad"));
    }
}
