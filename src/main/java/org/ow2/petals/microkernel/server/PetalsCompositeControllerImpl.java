/*
 * Loads the shared-area implementation when the component starts. It finds the composite named
 * SharedAreaServiceImpl and stops, unbinds and removes each sub-component it holds. It then builds
 * a new component from the factory class named in the domain configuration, adds it, binds it and
 * starts it. The started flag follows startFc and stopFc only, and stopping does not unload the
 * registry.
 */
package org.ow2.petals.microkernel.server;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Controls the content of the Petals composite: loads the shared-area
 * implementation that the domain names into the SharedAreaServiceImpl
 * composite.
 */
public class PetalsCompositeControllerImpl extends FractalComponent implements PetalsCompositeController,
        LifeCycleController {

    /**
     * Used when the domain configuration names no factory. The class needs an accessible
     * no-argument constructor and must implement the Fractal Factory.
     */
    public static final String DEFAULT_SHARED_AREA_FACTORY = "org.ow2.petals.registry.RegistryFCprimitive";

    private boolean started;

    public PetalsCompositeControllerImpl() {
        super("configuration", "preExtensionsMgr");
    }

    public String getFcState() {
        return this.started ? STARTED : STOPPED;
    }

    /**
     * If loading fails, started stays false and the checked PetalsException is rethrown as an
     * unchecked exception.
     */
    public void startFc() {
        try {
            loadSharedAreaImplementation();
        } catch (final PetalsException e) {
            throw new IllegalStateException(e);
        }
        this.started = true;
    }

    /**
     * Only clears the flag; the loaded registry stays in the composite and keeps running.
     */
    public void stopFc() {
        this.started = false;
    }

    /**
     * Synchronized so that two loads cannot interleave their removals and additions on the same
     * composite.
     */
    public synchronized void loadSharedAreaImplementation() throws PetalsException {
        try {
            // Searched at any depth under the super component; the "component" interface is the
            // Component itself.
            final Component composite = (Component) PetalsServer.getInterface(getSuperComponent(),
                    "SharedAreaServiceImpl", "component");
            final ContentController content = Fractal.getContentController(composite);
            // For each old sub-component, it is stopped first and its bindings with the composite
            // are undone; it is removed from the content last.
            for (final Component old : content.getFcSubComponents()) {
                Fractal.getLifeCycleController(old).stopFc();
                Fractal.getBindingController(composite).unbindFc("service");
                Fractal.getBindingController(old).unbindFc("configuration");
                content.removeFcSubComponent(old);
            }
            final String factoryName = ((ConfigurationService) lookupFc("configuration")).getDomainConfiguration()
                    .getSharedAreaFactory();
            // Loads the class by name, creates it with its no-argument constructor, casts it to
            // Factory and asks it for a new component instance.
            final Component registry = ((Factory) Class.forName(
                    factoryName == null ? DEFAULT_SHARED_AREA_FACTORY : factoryName).getDeclaredConstructor()
                    .newInstance()).newFcInstance();
            // The name is the same whatever factory is used, so lookups by name find the registry.
            Fractal.getNameController(registry).setFcName("Registry");
            content.addFcSubComponent(registry);
            // Exports the registry's "service" interface as the composite's own "service".
            Fractal.getBindingController(composite).bindFc("service", registry.getFcInterface("service"));
            // Gives the registry the configuration that the composite receives, through the
            // composite's internal interface.
            Fractal.getBindingController(registry).bindFc("configuration",
                    content.getFcInternalInterface("configuration"));
            // Started last, once its bindings are in place.
            Fractal.getLifeCycleController(registry).startFc();
        } catch (final Exception e) {
            throw new PetalsException("Cannot load the shared-area implementation", e);
        }
    }
}
