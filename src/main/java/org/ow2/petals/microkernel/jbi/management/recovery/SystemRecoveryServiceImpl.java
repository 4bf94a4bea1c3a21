/*
 * Restores, in a daemon thread started by startFc, the artefacts that the system state listed when
 * startFc ran. The thread climbs to the topmost Fractal component and polls its state until it is
 * started, then recovers shared libraries, components and service assemblies in that order. Each
 * artefact goes through recover, which finds its folder in the repository and either runs its step
 * or deletes its state holder. stopFc clears the shared volatile flag, which ends the wait and
 * skips recovery if it has not begun, but does not halt one already running. Assemblies look up
 * the installers of their target components, so components must be recovered before them.
 */
package org.ow2.petals.microkernel.jbi.management.recovery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jbi.JBIException;
import javax.jbi.management.DeploymentServiceMBean;
import javax.jbi.management.LifeCycleMBean;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceUnit;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.api.system.repository.RepositoryService;
import org.ow2.petals.microkernel.container.lifecycle.InstallationContextImpl;
import org.ow2.petals.microkernel.container.lifecycle.SharedLibraryLifeCycleImpl;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.ow2.petals.systemstate.generated.SharedLibrary;

/**
 * Once the container has started, installs again from the repository the
 * shared libraries, components and service assemblies that the system state
 * lists, and brings each back to its saved state. An artefact whose folder is
 * gone from the repository is dropped from the system state; the failure of
 * one is logged and the others are recovered.
 */
public class SystemRecoveryServiceImpl extends FractalComponent implements LifeCycleController {

    private static final Logger LOG = Logger.getLogger("Petals.JBIManagement.SystemRecoveryService");

    /**
     * Written by startFc and stopFc and read by the recovery thread, hence volatile; getFcState
     * reports it too.
     */
    private volatile boolean started;

    public SystemRecoveryServiceImpl() {
        // Passes up the names of the interfaces this component depends on; of these, only
        // container, repository and systemstate are looked up in this class.
        super("endpointDirectory", "router", "repository", "systemstate", "container", "configuration", "installationExtensionManager");
    }

    private ContainerService container() {
        return (ContainerService) lookupFc("container");
    }

    private RepositoryService repository() {
        return (RepositoryService) lookupFc("repository");
    }

    private SystemStateService systemState() {
        return (SystemStateService) lookupFc("systemstate");
    }

    public String getFcState() {
        return this.started ? STARTED : STOPPED;
    }

    /**
     * The recovery of what the system state lists now waits in its own thread
     * for the start of the whole container, that starts this early.
     */
    public void startFc() {
        this.started = true;
        // The three lists are read here, before the thread starts, so recovery works from the
        // system state as it stood at startFc and does not see later changes.
        final List<SharedLibrary> libraries = systemState().getSharedLibraryStateHolders();
        final List<org.ow2.petals.systemstate.generated.Component> components = systemState()
                .getComponentStateHolders();
        final List<org.ow2.petals.systemstate.generated.ServiceAssembly> assemblies = systemState()
                .getServiceAssemblyStateHolders();
        final Thread recovery = new Thread(() -> recoverOnceStarted(libraries, components, assemblies),
                "Petals-recovery");
        // A daemon thread does not keep the JVM alive, so a recovery still waiting or running does
        // not block exit.
        recovery.setDaemon(true);
        recovery.start();
    }

    public void stopFc() {
        this.started = false;
    }

    private void recoverOnceStarted(final List<SharedLibrary> libraries,
            final List<org.ow2.petals.systemstate.generated.Component> components,
            final List<org.ow2.petals.systemstate.generated.ServiceAssembly> assemblies) {
        try {
            // Climbs to the topmost enclosing component by always following the first super
            // component; for a component with none, root stays this component.
            Component root = getFcComponent();
            while (Fractal.getSuperController(root).getFcSuperComponents().length > 0) {
                root = Fractal.getSuperController(root).getFcSuperComponents()[0];
            }
            final LifeCycleController kernel = Fractal.getLifeCycleController(root);
            // Polls every 20 ms; the loop also ends when stopFc clears started, and the check
            // below then skips recovery. An interrupt or a failed Fractal lookup lands in the
            // catch, and then nothing is recovered.
            while (this.started && !STARTED.equals(kernel.getFcState())) {
                Thread.sleep(20);
            }
        } catch (final Exception e) {
            LOG.log(Level.SEVERE, "Cannot wait for the start of the container: nothing recovered", e);
            return;
        }
        if (this.started) {
            recoverSharedLibraries(libraries);
            recoverComponents(components);
            recoverServiceAssemblies(assemblies);
        }
    }

    /**
     * Unlike a Consumer, this lets each recovery lambda throw checked exceptions, which recover
     * then catches.
     */
    private interface Step {
        void run(File folder) throws Exception;
    }

    /** Recovers an artefact from its folder, or drops it from the system state if it has none. */
    private void recover(final String type, final String name, final Step recovery, final Callable<?> drop) {
        // A null folder means the artefact is gone from the repository. An exception from the step
        // or from the drop is logged as a warning, so one failed artefact does not stop the loop
        // over the others.
        final File folder = repository().getArchiveFolder(type, name);
        try {
            if (folder == null) {
                LOG.warning("No folder for " + name + " in the repository of " + type + ": dropped");
                drop.call();
            } else {
                recovery.run(folder);
                LOG.info(name + " recovered");
            }
        } catch (final Exception e) {
            LOG.log(Level.WARNING, "Cannot recover " + name + " from the repository of " + type, e);
        }
    }

    private void recoverSharedLibraries(final List<SharedLibrary> libraries) {
        for (final SharedLibrary library : libraries) {
            // A shared library's folder is named from both its name and its version, and the drop
            // deletes its state holder by the same pair.
            recover(RepositoryService.SHARED_LIBRARIES,
                    SharedLibraryLifeCycleImpl.folderName(library.getName(), library.getVersion()),
                    folder -> SharedLibraryLifeCycleImpl.load(container(),
                            repository().readDescriptor(folder).getSharedLibrary(), folder),
                    () -> systemState().deleteSharedLibraryStateHolder(library.getName(), library.getVersion()));
        }
    }

    /** Installs each component again and brings it to its saved state by its life cycle. */
    private void recoverComponents(final List<org.ow2.petals.systemstate.generated.Component> components) {
        for (final org.ow2.petals.systemstate.generated.Component component : components) {
            final String name = component.getName();
            final String state = component.getLifecycleState();
            // Saved state to calls: Started gives start only; Stopped gives start then stop;
            // Shutdown gives neither, which leaves the component installed but not started. Any
            // other value also gets start only.
            recover(RepositoryService.COMPONENTS, name, folder -> {
                final Jbi descriptor = repository().readDescriptor(folder);
                final Installer installer = container().createInstaller(descriptor.getComponent());
                // recoverInternal rebuilds the component from its repository folder and its own
                // work folder. The life cycle MBean is registered only after this succeeds, so a
                // failure here leaves no MBean.
                final ComponentLifeCycle lifeCycle = installer.recoverInternal(
                        new InstallationContextImpl(descriptor, folder, repository().getWorkFolder(name), installer));
                container().registerComponentLifeCycleMBean(name);
                if (!LifeCycleMBean.SHUTDOWN.equals(state)) {
                    lifeCycle.start();
                }
                if (LifeCycleMBean.STOPPED.equals(state)) {
                    lifeCycle.stop();
                }
            }, () -> systemState().deleteComponentStateHolder(name));
        }
    }

    /** Creates each service assembly again with its service units, and brings these back to its saved state. */
    private void recoverServiceAssemblies(
            final List<org.ow2.petals.systemstate.generated.ServiceAssembly> assemblies) {
        for (final org.ow2.petals.systemstate.generated.ServiceAssembly assembly : assemblies) {
            final String name = assembly.getName();
            final String state = assembly.getState();
            recover(RepositoryService.SERVICE_ASSEMBLIES, name, folder -> {
                final ServiceAssembly descriptor = repository().readDescriptor(folder).getServiceAssembly();
                final List<ServiceUnitLifeCycle> units = new ArrayList<ServiceUnitLifeCycle>();
                for (final ServiceUnit unit : descriptor.getServiceUnit()) {
                    final String component = unit.getTarget().getComponentName();
                    // Each unit's path is the sub folder of the assembly folder named after the
                    // unit, and its target component must already be installed. A missing
                    // installer throws a NullPointerException with this message, which recover
                    // logs, so the assembly is skipped before its life cycle is created.
                    units.add(new ServiceUnitLifeCycle(unit.getIdentification().getName(), name,
                            new File(folder, unit.getIdentification().getName()).getPath(), Objects.requireNonNull(
                                    container().getInstallerByName(component), "No component " + component)));
                }
                // All units are registered before any state change, so the init and start below
                // reach each of them.
                final ServiceAssemblyLifeCycle lifeCycle = container().createServiceAssemblyLifeCycle(descriptor);
                lifeCycle.init(descriptor);
                for (final ServiceUnitLifeCycle unit : units) {
                    lifeCycle.registerSU(unit);
                }
                // Saved state to calls: Started gives init then start; Stopped gives init only;
                // Shutdown gives neither. Each call returns the messages of failed units, which
                // are gathered and thrown together as one JBIException, one message per line, for
                // recover to log.
                final List<String> failures = new ArrayList<String>();
                if (!DeploymentServiceMBean.SHUTDOWN.equals(state)) {
                    failures.addAll(lifeCycle.init());
                }
                if (DeploymentServiceMBean.STARTED.equals(state)) {
                    failures.addAll(lifeCycle.start());
                }
                if (!failures.isEmpty()) {
                    throw new JBIException(String.join("\n", failures));
                }
            }, () -> systemState().deleteServiceAssemblyStateHolder(name));
        }
    }
}
