package org.ow2.petals.microkernel.extension;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * An extensions manager: at start, creates the extensions (Fractal factory
 * class names) that a server property lists, adds them to the manager's
 * composite, binds their client interfaces to the composite's internal
 * interfaces of the same names and starts them.
 */
public abstract class AbstractExtensionsManager extends FractalComponent implements LifeCycleController {

    private static final Logger LOG = Logger.getLogger("Petals.Extensions.ExtensionsManager");

    private final String property;

    private final List<Component> extensions = new ArrayList<Component>();

    private String state = STOPPED;

    /**
     * property is the server property key listing the extension classes. clientNames goes to the
     * superclass.
     */
    protected AbstractExtensionsManager(final String property, final String... clientNames) {
        super(clientNames);
        this.property = property;
    }

    public synchronized List<Component> getExtensions() {
        // This is a copy taken under the lock, so callers neither see later changes nor alter the
        // live list.
        return new ArrayList<Component>(this.extensions);
    }

    public String getFcState() {
        return this.state;
    }

    public synchronized void startFc() {
        // The property is read only while no extension exists. A restart, or a start after a
        // partial failure, reads nothing and creates no extension.
        final String names = !this.extensions.isEmpty() ? "" : ((ConfigurationService) lookupSuperInternal(
                "configuration")).getServerProperties().getProperty(this.property, "");
        // For example, " a.X , b.Y," gives ["a.X", "b.Y"], because split drops trailing empties.
        // An empty value gives [""], which the check below skips.
        for (final String name : names.trim().split("\\s*,\\s*")) {
            if (!name.isEmpty()) {
                try {
                    start(Fractal.getContentController(getSuperComponent()), name);
                } catch (final Exception e) {
                    // The first failure ends the loop. The state stays STOPPED, and extensions
                    // added earlier remain in the list and the composite.
                    throw new IllegalStateException("Cannot start the extension " + name + ": " + e, e);
                }
            }
        }
        this.state = STARTED;
    }

    private void start(final ContentController content, final String name) throws Exception {
        // The class is loaded through this class's loader. It needs a public no-argument
        // constructor and must implement the Fractal Factory.
        final Component extension = ((Factory) Class.forName(name).getDeclaredConstructor().newInstance())
                .newFcInstance();
        // The extension is added before binding, so that binding it to this composite's internal
        // interfaces is local.
        content.addFcSubComponent(extension);
        this.extensions.add(extension);
        for (final InterfaceType itf : ((ComponentType) extension.getFcType()).getFcInterfaceTypes()) {
            if (itf.isFcClientItf()) {
                // Every client interface, optional ones included, needs an internal interface of
                // the same name, or the lookup throws.
                Fractal.getBindingController(extension).bindFc(itf.getFcItfName(),
                        content.getFcInternalInterface(itf.getFcItfName()));
            }
        }
        // The extension is started only after all its client interfaces are bound.
        Fractal.getLifeCycleController(extension).startFc();
        LOG.info("Extension " + name + " started");
    }

    /**
     * The extensions are sub-components of the composite being stopped: Julia
     * stops them with it. It removes a sub-component only from a stopped
     * composite, which it is not yet here: they stay in the stopped assembly,
     * and start again with it.
     */
    public synchronized void stopFc() {
        this.state = STOPPED;
    }
}
