/*
 * Starts a container whose configuration lists one extension class for pre-start, post-start and
 * installation. It then checks that each of the three extension managers created, bound and
 * started one instance, and stopped it with the container. The shared log in TestExtensionFactory
 * records what the extensions did, and an unknown class name must make the start fail. Each test
 * appends its settings to its own copy of the configuration.
 */
package org.ow2.petals.microkernel.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.server.PetalsServer;

public class ExtensionsManagerTest {

    /**
     * Appends to a fresh copy of server.properties, so the copied settings stay as they are, and
     * sets all three extension keys to the same class name, one line each.
     */
    private static File conf(final String extension) throws Exception {
        final File conf = Containers.copyConf();
        try (Writer out = new FileWriter(new File(conf, "server.properties"), true)) {
            for (final String key : new String[] { ConfigurationService.PRE_EXTENSIONS,
                    ConfigurationService.POST_EXTENSIONS, ConfigurationService.INSTALLATION_EXTENSIONS }) {
                out.write(key + "=" + extension + "\n");
            }
        }
        return conf;
    }

    @Test
    public void createsBindsStartsAndStopsTheListedExtensions() throws Exception {
        final PetalsServer server = new PetalsServer(new File(conf(TestExtensionFactory.class.getName()), "server.properties"));
        final Component petals = server.start(new Thread());
        try {
            // One instance per manager must have started, and each one names container "0" from
            // its configuration binding. EVENTS is static and is never cleared, so this exact list
            // holds only if no instance of the factory started earlier in the same JVM.
            assertEquals(Collections.nCopies(3, "started in 0"), TestExtensionFactory.EVENTS);
            for (final List<Component> extensions : Arrays.asList(
                    ((PreExtensionsManager) PetalsServer.getInterface(petals, "PreExtensionsManagerImpl", "service")).getExtensions(),
                    ((PostExtensionsManager) PetalsServer.getInterface(petals, "PostExtensionsManagerImpl", "service")).getExtensions(),
                    ((InstallationExtensionsManager) PetalsServer.getInterface(petals, "InstallationExtensionsManagerImpl", "service")).getExtensions())) {
                // Each manager is expected to hold one extension, so only the first one is
                // checked.
                final Component extension = extensions.get(0);
                assertEquals("STARTED", Fractal.getLifeCycleController(extension).getFcState());
                // The extension must be a sub-component of its first super component, which shows
                // that it was added to a composite and not just created.
                assertTrue(Arrays.asList(Fractal.getContentController(
                        Fractal.getSuperController(extension).getFcSuperComponents()[0]).getFcSubComponents()).contains(extension));
            }
        } finally {
            server.stop();
        }
        // Stopping the server must have stopped each of the three extensions once.
        assertEquals(3, Collections.frequency(TestExtensionFactory.EVENTS, "stopped"));
    }

    @Test
    public void anUnknownExtensionClassFailsTheStart() throws Exception {
        final PetalsServer server = new PetalsServer(new File(conf("org.example.NoSuchExtension"), "server.properties"));
        try {
            server.start(new Thread());
            fail("started");
        } catch (final Exception e) {
            // The failure message has to name the class that could not be found.
            assertTrue(e.toString(), e.toString().contains("org.example.NoSuchExtension"));
        } finally {
            // stop is called even though start failed, so that whatever part of the container did
            // start is shut down.
            server.stop();
        }
    }
}
