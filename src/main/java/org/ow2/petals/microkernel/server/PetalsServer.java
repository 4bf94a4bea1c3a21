/*
 * Starts a container and keeps the JVM's main thread waiting until it is stopped. The constructor
 * loads the server properties, makes the topology, data and logging paths absolute, and reads the
 * topology XML. start builds the component tree from the Petals factory, hands it the
 * configuration and the stop thread, and starts it. stop can be reached from the admin stop thread
 * or from the shutdown hook; only its first call acts, and that call releases the latch that main
 * waits on. getInterface finds a named sub-component at any depth.
 */
package org.ow2.petals.microkernel.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import javax.xml.bind.JAXB;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.microkernel.api.admin.PetalsAdminInterface;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.container.ContainerController;
import org.ow2.petals.topology.generated.Topology;

/**
 * Starts a Petals container from its server properties file, and stops it on
 * JVM shutdown or when PetalsAdmin asks.
 */
public class PetalsServer {

    private static final Logger LOG = Logger.getLogger("Petals.Server");

    /**
     * Once the constructor finishes, the three path keys hold resolved paths; the whole object is
     * then passed to loadConfiguration.
     */
    private final Properties properties = new Properties();

    private final Topology topology;

    /**
     * Has a count of one. The first stop call that acts releases it, and main waits on it.
     */
    private final CountDownLatch stopped = new CountDownLatch(1);

    /**
     * Null before start and after stop; stop checks it to decide whether to act.
     */
    private Component petals;

    public PetalsServer(final File serverProperties) throws IOException {
        try (InputStream in = new FileInputStream(serverProperties)) {
            this.properties.load(in);
        }
        // Relative paths are resolved against the folder of the properties file, not the working
        // folder. For example, conf/server.properties with topology.xml gives an absolute path
        // ending in conf/topology.xml, while /etc/t.xml is kept as it is.
        final File confDir = serverProperties.getAbsoluteFile().getParentFile();
        for (final String key : new String[] { ConfigurationService.TOPOLOGY,
                ConfigurationService.DATA_BASEDIR, ConfigurationService.LOGGING_CONFIG }) {
            final String value = this.properties.getProperty(key);
            if (value != null) {
                final File file = new File(value);
                this.properties.setProperty(key, (file.isAbsolute() ? file : new File(confDir, value)).getPath());
            }
        }
        // The topology property is required; without it, new File(null) throws a
        // NullPointerException.
        this.topology = JAXB.unmarshal(new File(this.properties.getProperty(ConfigurationService.TOPOLOGY)),
                Topology.class);
    }

    public static void main(final String[] args) throws Exception {
        // The default path is relative to the working folder.
        final PetalsServer server = new PetalsServer(new File(args.length > 0 ? args[0] : "conf/server.properties"));
        // The admin stop thread and the shutdown hook below both run stop; whichever comes first
        // does the work.
        server.start(new Thread(server::stop, "Petals-stop"));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop, "Petals-shutdown"));
        // Blocks until stop has run, then main returns.
        server.stopped.await();
    }

    /**
     * Builds the container (the Petals factory, in the default package), loads its configuration and starts it; the stop
     * thread is the one PetalsAdmin runs to stop the container.
     */
    public synchronized Component start(final Thread stopThread) throws Exception {
        // The Petals class must be on the class path in the default package; its factory builds
        // the whole component tree.
        this.petals = ((Factory) Class.forName("Petals").getDeclaredConstructor().newInstance()).newFcInstance();
        ((ConfigurationService) getInterface(this.petals, "ConfigurationServiceImpl", "service"))
                .loadConfiguration(this.properties, this.topology);
        ((PetalsAdminInterface) getInterface(this.petals, "PetalsAdminServiceImpl", "service"))
                .setPetalsStopThread(stopThread);
        // Started only after the configuration and the stop thread are set. Sub-components such as
        // LoggingServiceImpl and SystemStateServiceImpl read the server properties in their own
        // startFc.
        Fractal.getLifeCycleController(this.petals).startFc();
        LOG.info("Petals container '" + this.properties.getProperty(ConfigurationService.CONTAINER_NAME) + "' started");
        return this.petals;
    }

    public synchronized void stop() {
        // Makes stop run its body once only. A second call, or a call before start, does nothing
        // and does not release the latch.
        if (this.petals != null) {
            try {
                ((ContainerController) getInterface(this.petals, "ContainerControllerImpl", "service"))
                        .stopAllJbiArtefacts();
                // The JBI artefacts are stopped first, then the composite's life cycle.
                Fractal.getLifeCycleController(this.petals).stopFc();
                LOG.info("Petals container '" + this.properties.getProperty(ConfigurationService.CONTAINER_NAME) + "' stopped");
            } catch (final Exception e) {
                // A failed stop is only logged. The reference is still cleared and the latch
                // released, so main does not wait forever.
                LOG.severe("Cannot stop the container: " + e);
            }
            this.petals = null;
            this.stopped.countDown();
        }
    }

    /**
     * The server interface of the sub-component of the given composite that
     * has the given name, searched at every depth.
     */
    public static Object getInterface(final Component composite, final String componentName,
            final String itfName) throws NoSuchInterfaceException {
        // Searches depth-first in content order, so a nested composite is searched before the
        // siblings that follow it. If a match lacks the interface, the search throws, and a parent
        // level catches that and moves on.
        for (final Component sub : Fractal.getContentController(composite).getFcSubComponents()) {
            if (componentName.equals(Fractal.getNameController(sub).getFcName())) {
                return sub.getFcInterface(itfName);
            }
            if (isComposite(sub)) {
                try {
                    return getInterface(sub, componentName, itfName);
                } catch (final NoSuchInterfaceException e) {
                    // not in this composite
                }
            }
        }
        // Reached when no sub-component at this level or below has the name.
        throw new NoSuchInterfaceException(componentName + "." + itfName);
    }

    /**
     * A component counts as a composite when it exposes a "content-controller" interface;
     * primitive components throw and give false.
     */
    private static boolean isComposite(final Component component) {
        try {
            return component.getFcInterface("content-controller") != null;
        } catch (final NoSuchInterfaceException e) {
            return false;
        }
    }
}
