/*
 * Tests the installation service of one shared container, through JMX and through the Fractal
 * interfaces of its components. The tests install shared libraries and SampleComponent archives,
 * run and uninstall components, and check the returned names, object names, states, class loaders
 * and the event log. They also check that invalid or repeated requests are refused and that a
 * failed creation or start leaves nothing behind. Each test uninstalls what it installs, so lists
 * such as the result of startAllComponents hold in any test order.
 */
package org.ow2.petals.microkernel.jbi.management.installation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;
import static org.ow2.petals.microkernel.JbiArchives.component;
import static org.ow2.petals.microkernel.JbiArchives.jbi;
import static org.ow2.petals.microkernel.JbiArchives.sharedLibrary;
import static org.ow2.petals.microkernel.JbiArchives.url;
import static org.ow2.petals.microkernel.JbiArchives.zip;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URLClassLoader;
import java.util.Map;

import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;
import javax.management.remote.JMXConnector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.ow2.petals.jbi.descriptor.original.generated.Identification;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.exception.ContainerServiceException;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.container.ContainerController;
import org.ow2.petals.microkernel.server.PetalsServer;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderService;

public class InstallationServiceTest {

    private static final String INSTALLATION = "Petals/JBIManagement/InstallationServiceImpl:itf=service";

    private static PetalsServer server;

    private static Component root;

    private static JMXConnector connector;

    private static MBeanServerConnection jmx;

    @BeforeClass
    public static void start() throws Exception {
        server = new PetalsServer(new File(Containers.copyConf(), "server.properties"));
        // The container root is kept so that the tests can reach internal services with
        // PetalsServer.getInterface.
        root = server.start(new Thread(server::stop));
        connector = Containers.connect();
        jmx = connector.getMBeanServerConnection();
    }

    @AfterClass
    public static void stop() throws Exception {
        connector.close();
        server.stop();
    }

    /**
     * Passes the operation and its arguments to the installation MBean and returns its result.
     */
    private static Object install(final String operation, final Object... args) throws Exception {
        return Containers.invoke(jmx, INSTALLATION, operation, args);
    }

    /**
     * Each row holds the name and the version of one installed shared library.
     */
    private static String[][] libraries() throws Exception {
        return (String[][]) jmx.getAttribute(new ObjectName(INSTALLATION), "InstalledSharedLibraries");
    }

    private static Object invoke(final ObjectName mbean, final String operation) throws Exception {
        return jmx.invoke(mbean, operation, null, null);
    }

    @Test
    public void sharedLibraryServesComponentsAndGoesWhenNoMoreUsed() throws Exception {
        // Installing a shared library returns the library's name.
        assertEquals("sl-a", install("installSharedLibrary", sharedLibrary("sl-a")));
        assertArrayEquals(new String[][] { { "sl-a", "1.0" } }, libraries());
        invoke((ObjectName) install("loadNewInstaller", component("sample-a", "sl-a", SampleComponent.class.getName())),
                "install");
        assertArrayEquals(new String[] { "sample-a" },
                (String[]) install("getInstalledComponentsForSharedLibrary", "sl-a", "1.0"));
        // A library still used by a component cannot be uninstalled, and the call returns false.
        assertEquals(false, install("uninstallSharedLibrary", "sl-a"));
        assertEquals(true, install("uninstallComponent", "sample-a"));
        // Once its component is gone, the library is among the names that this call removes and
        // returns.
        assertArrayEquals(new String[] { "sl-a" }, (String[]) install("uninstallAllNoMoreUsedSharedLibraries"));
        assertEquals(0, libraries().length);
    }

    @Test
    public void componentIsInstalledRunAndUninstalledInItsClassLoaderAndThread() throws Exception {
        // Resets the event log so the trace checked below starts empty.
        System.clearProperty(SampleComponent.EVENTS);
        install("installSharedLibrary", sharedLibrary("sl-b"));
        final ObjectName installer = (ObjectName) install("loadNewInstaller",
                component("sample-b", "sl-b", SampleComponent.class.getName()));
        assertEquals(new ObjectName("Petals:type=Installer,name=sample-b"), installer);
        final ObjectName lifeCycle = (ObjectName) invoke(installer, "install");
        assertEquals(new ObjectName("Petals:type=ComponentLifeCycle,name=sample-b"), lifeCycle);
        // An installed component starts in the "Shutdown" state.
        assertEquals("Shutdown", jmx.getAttribute(lifeCycle, "CurrentState"));
        invoke(lifeCycle, "start");
        assertEquals("Started", jmx.getAttribute(lifeCycle, "CurrentState"));
        invoke(lifeCycle, "stop");
        // Returns the names of the components it started; here only sample-b is installed.
        assertArrayEquals(new String[] { "sample-b" }, (String[]) install("startAllComponents"));
        assertArrayEquals(new String[] { "sample-b" }, (String[]) install("shutdownAllComponents"));
        assertEquals("Shutdown", jmx.getAttribute(lifeCycle, "CurrentState"));
        // The component's own loader is a URLClassLoader; finding the class file in it shows the
        // class comes from the component's archive.
        final URLClassLoader loader = (URLClassLoader) ((ClassLoaderService) PetalsServer.getInterface(root,
                "ClassLoaderServiceImpl", "service")).getComponentClassLoader("sample-b");
        final String classFile = SampleComponent.class.getName().replace('.', '/') + ".class";
        assertNotNull(loader.findResource(classFile));
        invoke(installer, "uninstall");
        // After uninstall the same loader finds the class file no more.
        assertNull(loader.findResource(classFile));
        // The second argument of unloadInstaller is the JBI isToBeDeleted flag; afterwards neither
        // the installer MBean nor the life-cycle MBean stays registered.
        assertEquals(true, install("unloadInstaller", "sample-b", true));
        assertFalse(jmx.isRegistered(installer) || jmx.isRegistered(lifeCycle));
        // Worked trace: start and stop from the MBean, then start from startAllComponents, then
        // stop and shutDown from shutdownAllComponents. init ran once, in the thread
        // "Petals-sample-b", with the component's loader as context loader and separate loaders
        // for it and its library.
        assertEquals("bootstrap-init:true onInstall cleanUp init:Petals-sample-b:true:true start stop start stop "
                + "shutDown bootstrap-init:false onUninstall cleanUp ", System.getProperty(SampleComponent.EVENTS));
        assertEquals(true, install("uninstallSharedLibrary", "sl-b"));
    }

    /**
     * Lets the lambdas below throw checked exceptions, which Runnable does not allow.
     */
    private interface Call {
        Object run() throws Exception;
    }

    /**
     * The server reports a refusal either as an MBeanException or as a RuntimeMBeanException, so
     * both count as refused.
     */
    private static void assertRefused(final Call call) throws Exception {
        try {
            call.run();
            fail("accepted");
        } catch (final MBeanException | RuntimeMBeanException e) {
            // refused
        }
    }

    @Test
    public void refusesTwiceTheSameArtefactsUnknownComponentsComponentsWithoutClassAndEntriesOutOfTheArchive()
            throws Exception {
        final String library = sharedLibrary("sl-c");
        install("installSharedLibrary", library);
        assertRefused(() -> install("installSharedLibrary", library));
        // A shared library whose archive holds an entry with a path that climbs out of it,
        // "../out.txt", must be refused.
        assertRefused(() -> install("installSharedLibrary", url(zip(jbi("<shared-library version=\"1.0\">"
                + "<identification><name>sl-out</name></identification><shared-library-class-path/></shared-library>"),
                Map.of("../out.txt", new byte[0])))));
        final String component = component("sample-c", "sl-c", SampleComponent.class.getName());
        final ObjectName installer = (ObjectName) install("loadNewInstaller", component);
        // A second installer for a component that already has one is refused.
        assertRefused(() -> install("loadNewInstaller", component));
        // A component whose installer exists but has not run install yet cannot be started.
        assertRefused(() -> install("startComponent", "sample-c"));
        invoke(installer, "install");
        assertRefused(() -> invoke(installer, "install"));
        // An empty component class name is refused at load time.
        assertRefused(() -> install("loadNewInstaller", component("sample-d", "sl-c", "")));
        // loadInstaller returns null, so the refused load left no installer for sample-d.
        assertNull(install("loadInstaller", "sample-d"));
        assertEquals(true, install("uninstallComponent", "sample-c"));
        assertEquals(true, install("uninstallSharedLibrary", "sl-c"));
    }

    @Test
    public void aComponentThatCannotBeCreatedOrRegisteredInTheRouterIsLeftAsBefore() throws Exception {
        final org.ow2.petals.jbi.descriptor.original.generated.Component ghost =
                new org.ow2.petals.jbi.descriptor.original.generated.Component();
        ghost.setIdentification(new Identification());
        ghost.getIdentification().setName("ghost");
        // A descriptor with nothing but a name cannot be turned into a component life cycle, and
        // no sub-component named after it may remain.
        assertThrows(ContainerServiceException.class, () -> ((ContainerService) PetalsServer.getInterface(root,
                "ContainerServiceImpl", "service")).createComponentLifeCycle(ghost));
        assertThrows(NoSuchInterfaceException.class, () -> PetalsServer.getInterface(root,
                ContainerController.PREFIX_COMPONENT_LIFE_CYCLE_NAME + "ghost", "service"));

        final ObjectName lifeCycle = (ObjectName) invoke((ObjectName) install("loadNewInstaller",
                component("sample-e", null, SampleComponent.class.getName())), "install");
        final RouterService router = (RouterService) PetalsServer.getInterface(root, "RouterServiceImpl", "service");
        // Every call on this proxy returns "sample-e", so the router takes it for a context of
        // that name.
        final PetalsComponentContext known = (PetalsComponentContext) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { PetalsComponentContext.class },
                (proxy, method, args) -> "sample-e");
        router.addComponent(known);
        // While the name is taken in the router, start is refused and the component stays
        // "Shutdown".
        assertRefused(() -> invoke(lifeCycle, "start"));
        assertEquals("Shutdown", jmx.getAttribute(lifeCycle, "CurrentState"));
        router.removeComponent(known);
        // Once the name is freed, start succeeds, and the started component now holds its name in
        // the router.
        invoke(lifeCycle, "start");
        // A second context with the name of a started component is rejected by the router.
        assertThrows(RoutingException.class, () -> router.addComponent(known));
        invoke(lifeCycle, "shutDown");
        assertEquals(true, install("uninstallComponent", "sample-e"));
    }
}
