/*
 * Keeps one sub-component per JBI artefact in the enclosing composite, found by a name made of a
 * per-kind prefix followed by the artefact name. Each createX method calls create with the
 * matching factory, and each removeX method calls remove with the same name. create names, adds,
 * binds and starts the new component and returns its service interface, undoing the addition if a
 * later step fails. Binding needs an order: a component with an installer client interface is
 * bound to the installer of the same artefact name, so createInstaller must come first.
 * startAllJbiArtefacts and stopAllJbiArtefacts walk the prefixed sub-components that artefacts
 * collects.
 */
package org.ow2.petals.microkernel.container;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.container.exception.ContainerCtrlException;
import org.ow2.petals.microkernel.container.lifecycle.ComponentLifeCycleImplFCprimitiveFC70cf7f07;
import org.ow2.petals.microkernel.container.lifecycle.InstallerImplFCprimitiveFC5e1a7c3b;
import org.ow2.petals.microkernel.container.lifecycle.ServiceAssemblyLifeCycleImplFCprimitiveFC8c4f2a17;
import org.ow2.petals.microkernel.container.lifecycle.SharedLibraryLifeCycleImpl;
import org.ow2.petals.microkernel.container.lifecycle.SharedLibraryLifeCycleImplFCprimitiveFC3b9d0e41;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Creates the Fractal components of the installed JBI artefacts in the
 * Container composite, binds them to its internal interfaces and starts them;
 * stops, unbinds and removes them.
 */
public class ContainerControllerImpl extends FractalComponent implements ContainerController {

    /**
     * These are the name prefixes create gives to artefacts. artefacts treats any sub-component
     * whose name starts with one of them as an artefact, and their order here does not set the
     * order of its result.
     */
    private static final List<String> PREFIXES = Arrays.asList(PREFIX_INSTALLER_NAME,
            PREFIX_SHARED_LIBRARY_LIFE_CYCLE_NAME, PREFIX_COMPONENT_LIFE_CYCLE_NAME,
            PREFIX_SERVICE_ASSEMBLY_LIFE_CYCLE_NAME);

    public ContainerControllerImpl() {
        super();
    }

    /**
     * Looked up anew on each call through the inherited getSuperComponent.
     */
    private Component container() {
        return getSuperComponent();
    }

    /**
     * A linear scan with an exact name match. With duplicate names the first in getFcSubComponents
     * order wins, and no match throws ContainerCtrlException.
     */
    private Component find(final String name) throws Exception {
        for (final Component sub : Fractal.getContentController(container()).getFcSubComponents()) {
            if (Fractal.getNameController(sub).getFcName().equals(name)) {
                return sub;
            }
        }
        throw new ContainerCtrlException("No component " + name + " in the container");
    }

    /**
     * Synchronized on this like remove, which it calls on failure; the lock is reentrant, so that
     * nested call does not block.
     */
    private synchronized Object create(final Factory factory, final String prefix, final String name)
            throws ContainerCtrlException {
        boolean added = false;
        try {
            final ContentController content = Fractal.getContentController(container());
            final Component created = factory.newFcInstance();
            // The name is set before the addition so that find, and so remove on failure, can
            // locate the component.
            Fractal.getNameController(created).setFcName(prefix + name);
            content.addFcSubComponent(created);
            // From here on a failure would leave the component inside the composite, so the catch
            // block removes it.
            added = true;
            final BindingController bindings = Fractal.getBindingController(created);
            // Every name from listFc is bound. For an artefact named X, installer goes to the
            // service interface of the sub-component named PREFIX_INSTALLER_NAME + X, and
            // container goes to that of ContainerServiceImpl. Any other name goes to the
            // composite's internal interface of the same name.
            for (final String itf : bindings.listFc()) {
                bindings.bindFc(itf, "container".equals(itf) ? find("ContainerServiceImpl").getFcInterface("service")
                        : "installer".equals(itf) ? find(PREFIX_INSTALLER_NAME + name).getFcInterface("service")
                        : content.getFcInternalInterface(itf));
            }
            // Started only once all bindings are made.
            Fractal.getLifeCycleController(created).startFc();
            // Callers cast this interface to Installer, ComponentLifeCycle,
            // ServiceAssemblyLifeCycle or SharedLibraryLifeCycle.
            return created.getFcInterface(FRACTAL_SRV_ITF_NAME);
        } catch (final Exception e) {
            final ContainerCtrlException failure = new ContainerCtrlException("Cannot create the component " + prefix
                    + name, e);
            // A failure of the removal is kept as suppressed, so the creation failure, with its
            // cause, stays the exception thrown.
            if (added) {
                try {
                    remove(prefix + name);
                } catch (final ContainerCtrlException removal) {
                    failure.addSuppressed(removal);
                }
            }
            throw failure;
        }
    }

    /**
     * Julia removes a sub-component from a stopped composite only: the
     * Container composite is marked stopped for that time, its other
     * sub-components running on.
     */
    private synchronized void remove(final String name) throws ContainerCtrlException {
        // The steps run in this order: stop, unbind, then remove. Any failure, including an
        // unknown name, becomes a ContainerCtrlException naming the component, and the later steps
        // are skipped.
        try {
            final Component removed = find(name);
            Fractal.getLifeCycleController(removed).stopFc();
            final BindingController bindings = Fractal.getBindingController(removed);
            for (final String itf : bindings.listFc()) {
                // Only interfaces with a current binding are unbound.
                if (bindings.lookupFc(itf) != null) {
                    bindings.unbindFc(itf);
                }
            }
            final LifeCycleCoordinator container = (LifeCycleCoordinator) Fractal.getLifeCycleController(container());
            container.setFcStopped();
            try {
                Fractal.getContentController(container()).removeFcSubComponent(removed);
            } finally {
                // Runs even if the removal throws, so the composite is marked started again in
                // both cases.
                container.setFcStarted();
            }
        } catch (final Exception e) {
            throw new ContainerCtrlException("Cannot remove the component " + name, e);
        }
    }

    public Installer createInstaller(final org.ow2.petals.jbi.descriptor.original.generated.Component component)
            throws ContainerCtrlException {
        // The artefact name is the component's identification name, the same name removeInstaller
        // takes.
        return (Installer) create(new InstallerImplFCprimitiveFC5e1a7c3b(), PREFIX_INSTALLER_NAME,
                component.getIdentification().getName());
    }

    public void removeInstaller(final String componentName) throws ContainerCtrlException {
        remove(PREFIX_INSTALLER_NAME + componentName);
    }

    public ComponentLifeCycle createComponentLifeCycle(
            final org.ow2.petals.jbi.descriptor.original.generated.Component component) throws ContainerCtrlException {
        // If the new component declares an installer client interface, the installer for the same
        // component name must already exist. Otherwise find throws and create removes the new
        // component again.
        return (ComponentLifeCycle) create(new ComponentLifeCycleImplFCprimitiveFC70cf7f07(),
                PREFIX_COMPONENT_LIFE_CYCLE_NAME, component.getIdentification().getName());
    }

    public void removeComponentLifeCycle(final String componentName) throws ContainerCtrlException {
        remove(PREFIX_COMPONENT_LIFE_CYCLE_NAME + componentName);
    }

    public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(final ServiceAssembly sa)
            throws ContainerCtrlException {
        // Keyed by the service assembly's identification name, which
        // removeServiceAssemblyLifeCycle expects as saName.
        return (ServiceAssemblyLifeCycle) create(new ServiceAssemblyLifeCycleImplFCprimitiveFC8c4f2a17(),
                PREFIX_SERVICE_ASSEMBLY_LIFE_CYCLE_NAME, sa.getIdentification().getName());
    }

    public void removeServiceAssemblyLifeCycle(final String saName) throws ContainerCtrlException {
        remove(PREFIX_SERVICE_ASSEMBLY_LIFE_CYCLE_NAME + saName);
    }

    public SharedLibraryLifeCycle createSharedLibraryLifeCycle(final Jbi.SharedLibrary sharedLibrary)
            throws ContainerCtrlException {
        // The key is the folder name built from library name and version, not the name alone.
        // removeSharedLibraryLifeCycle needs that same folderName to find the component.
        return (SharedLibraryLifeCycle) create(new SharedLibraryLifeCycleImplFCprimitiveFC3b9d0e41(),
                PREFIX_SHARED_LIBRARY_LIFE_CYCLE_NAME, SharedLibraryLifeCycleImpl
                        .folderName(sharedLibrary.getIdentification().getName(), sharedLibrary.getVersion()));
    }

    public void removeSharedLibraryLifeCycle(final String sharedLibraryName, final String folderName)
            throws ContainerCtrlException {
        remove(PREFIX_SHARED_LIBRARY_LIFE_CYCLE_NAME + folderName);
    }

    private List<LifeCycleController> artefacts() throws ContainerCtrlException {
        try {
            // A new mutable list, so stopAllJbiArtefacts can reverse it in place; entries follow
            // getFcSubComponents order.
            final List<LifeCycleController> artefacts = new java.util.ArrayList<LifeCycleController>();
            for (final Component sub : Fractal.getContentController(container()).getFcSubComponents()) {
                final String name = Fractal.getNameController(sub).getFcName();
                if (PREFIXES.stream().anyMatch(name::startsWith)) {
                    artefacts.add(Fractal.getLifeCycleController(sub));
                }
            }
            return artefacts;
        } catch (final Exception e) {
            // Any failure while reading names or controllers is wrapped without a message of its
            // own.
            throw new ContainerCtrlException(e);
        }
    }

    public void startAllJbiArtefacts() throws ContainerCtrlException {
        try {
            // Started one by one; the first IllegalLifeCycleException ends the loop, leaving
            // earlier artefacts started and later ones untouched.
            for (final LifeCycleController artefact : artefacts()) {
                artefact.startFc();
            }
        } catch (final org.objectweb.fractal.api.control.IllegalLifeCycleException e) {
            throw new ContainerCtrlException(e);
        }
    }

    public void stopAllJbiArtefacts() throws ContainerCtrlException {
        final List<LifeCycleController> artefacts = artefacts();
        // Stops in the reverse of the order startAllJbiArtefacts uses, so sub-components A, B, C
        // stop as C, B, A. As there, the first failure ends the walk.
        Collections.reverse(artefacts);
        try {
            for (final LifeCycleController artefact : artefacts) {
                artefact.stopFc();
            }
        } catch (final org.objectweb.fractal.api.control.IllegalLifeCycleException e) {
            throw new ContainerCtrlException(e);
        }
    }
}
