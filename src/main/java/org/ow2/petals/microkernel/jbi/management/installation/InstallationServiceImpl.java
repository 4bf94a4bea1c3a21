/*
 * Implements JBI installation on top of the container, repository and system state components,
 * which are looked up on every call. Installing a shared library copies its archive into the
 * repository, loads it into the container and records a state holder; uninstalling undoes those
 * steps, but only while no component uses the library. Component installers are built from a
 * repository folder, initialised with an installation context and exposed as MBeans. Unloading one
 * removes the MBean and, when its component is not installed, the installer too. The "all"
 * operations use forAll, which keeps the names for which an action returned true and logs the ones
 * that threw.
 */
package org.ow2.petals.microkernel.jbi.management.installation;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jbi.JBIException;
import javax.management.ObjectName;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Component;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.SharedLibraryBean;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.api.jbi.management.InstallationService;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.api.system.repository.RepositoryService;
import org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycle;
import org.ow2.petals.microkernel.container.lifecycle.InstallationContextImpl;
import org.ow2.petals.microkernel.container.lifecycle.SharedLibraryLifeCycleImpl;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * JBI installation service: installs and uninstalls shared libraries, loads
 * the installers of components and drives the life cycle of the installed
 * ones. The operations that return a name fail with an exception; those that
 * return a boolean log why they return false; the "all" operations return the
 * names of what they did.
 */
public class InstallationServiceImpl extends FractalComponent implements InstallationService {

    private static final Logger LOG = Logger.getLogger("Petals.JBIManagement.InstallationService");

    public InstallationServiceImpl() {
        super("container", "repository", "router", "deployment", "systemstate", "configuration", "installationExtensionManager", "mbean-name-builder");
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

    /**
     * Logs the cause, then returns an IllegalStateException whose message is the given message
     * followed by the cause's message; callers throw it.
     */
    private static IllegalStateException failure(final String message, final Exception cause) {
        LOG.log(Level.WARNING, message, cause);
        return new IllegalStateException(message + ": " + cause.getMessage());
    }

    /**
     * The cause is null for plain refusals that have no exception behind them.
     */
    private static boolean refuse(final String message, final Exception cause) {
        LOG.log(Level.WARNING, message, cause);
        return false;
    }

    private interface Action {
        boolean run(String name) throws Exception;
    }

    /**
     * A false result or an exception leaves the name out, and the loop goes on after logging. For
     * example, names [a, b, c] where b returns false and c throws give [a].
     */
    private static String[] forAll(final Collection<String> names, final Action action) {
        final List<String> done = new ArrayList<String>();
        for (final String name : names) {
            try {
                if (action.run(name)) {
                    done.add(name);
                }
            } catch (final Exception e) {
                LOG.log(Level.WARNING, "Nothing done for " + name, e);
            }
        }
        return done.toArray(new String[done.size()]);
    }

    public String installSharedLibrary(final String slArchive) {
        try {
            // Any failure in these steps, from a bad URL through the state holder, surfaces as an
            // IllegalStateException carrying the archive URL.
            final File folder = repository().addArchive(RepositoryService.SHARED_LIBRARIES, new URL(slArchive));
            final Jbi.SharedLibrary descriptor = repository().readDescriptor(folder).getSharedLibrary();
            SharedLibraryLifeCycleImpl.load(container(), descriptor, folder);
            final String name = descriptor.getIdentification().getName();
            systemState().createSharedLibraryStateHolder(name, descriptor.getVersion(), slArchive);
            LOG.info("Shared library " + name + " installed");
            return name;
        } catch (final Exception e) {
            throw failure("Cannot install the shared library " + slArchive, e);
        }
    }

    public boolean uninstallSharedLibrary(final String libName, final String version) {
        // version may be null, since the one-argument overload passes null.
        final SharedLibraryLifeCycle library = container().getSharedLibraryByName(libName, version);
        if (library == null) {
            return refuse("No shared library " + libName + " is installed", null);
        }
        // Refused while any component is still registered with the library.
        if (!library.getRegisteredComponents().isEmpty()) {
            return refuse("The shared library " + libName + " is used by " + library.getRegisteredComponents(), null);
        }
        // The bean is read before unloading, so the name and version used for removal come from it
        // rather than from the arguments.
        final SharedLibraryBean bean = library.getSharedLibraryBean();
        try {
            library.unLoadSharedLibrary();
            container().removeSharedLibraryLifeCycle(bean.getName(), bean.getVersion());
            systemState().deleteSharedLibraryStateHolder(bean.getName(), bean.getVersion());
            repository().removeArchive(RepositoryService.SHARED_LIBRARIES,
                    SharedLibraryLifeCycleImpl.folderName(bean.getName(), bean.getVersion()));
            LOG.info("Shared library " + libName + " uninstalled");
            return true;
        } catch (final PetalsException e) {
            return refuse("Cannot uninstall the shared library " + libName, e);
        }
    }

    public boolean uninstallSharedLibrary(final String libName) {
        return uninstallSharedLibrary(libName, null);
    }

    /** One row per installed shared library: its name and version. */
    public String[][] getInstalledSharedLibraries() {
        final List<String[]> rows = new ArrayList<String[]>();
        for (final SharedLibraryBean bean : container().getSharedLibraries().keySet()) {
            rows.add(new String[] { bean.getName(), bean.getVersion() });
        }
        return rows.toArray(new String[rows.size()][]);
    }

    public String[] getInstalledComponentsForSharedLibrary(final String libName, final String version)
            throws Exception {
        final SharedLibraryLifeCycle library = container().getSharedLibraryByName(libName, version);
        if (library == null) {
            throw new JBIException("No shared library " + libName + " is installed");
        }
        return library.getRegisteredComponents().toArray(new String[0]);
    }

    /** A shared library still used by a component cannot be uninstalled: only the others are. */
    public String[] uninstallAllSharedLibraries() {
        return uninstallAllNoMoreUsedSharedLibraries();
    }

    /**
     * Filters to unused libraries, then forAll calls the one-argument uninstall, which checks use
     * again before acting.
     */
    public String[] uninstallAllNoMoreUsedSharedLibraries() {
        final List<String> names = new ArrayList<String>();
        for (final SharedLibraryLifeCycle library : container().getSharedLibraries().values()) {
            if (library.getRegisteredComponents().isEmpty()) {
                names.add(library.getSharedLibraryBean().getName());
            }
        }
        return forAll(names, this::uninstallSharedLibrary);
    }

    public ObjectName loadNewInstaller(final String installerArchive) {
        try {
            // The MBean is registered under the component name read from the descriptor, not under
            // the archive URL.
            return container().registerInstallerMBean(loadNewInstallerInternal(installerArchive).getComponentName());
        } catch (final Exception e) {
            throw failure("Cannot load the installer of " + installerArchive, e);
        }
    }

    /**
     * A malformed URL propagates before anything is added. If building the installer fails, the
     * archive folder is removed again, and a removal failure is attached as suppressed so the
     * original error is the one reported.
     */
    public Installer loadNewInstallerInternal(final String installerArchive)
            throws JBIException, MalformedURLException {
        final File folder;
        try {
            folder = repository().addArchive(RepositoryService.COMPONENTS, new URL(installerArchive));
        } catch (final PetalsException e) {
            throw new JBIException(e.getMessage(), e);
        }
        try {
            return createInstaller(folder);
        } catch (final JBIException e) {
            try {
                repository().removeArchive(RepositoryService.COMPONENTS, folder.getName());
            } catch (final PetalsException removal) {
                e.addSuppressed(removal);
            }
            throw e;
        }
    }

    /**
     * Reads the descriptor and requires a non-blank component class name before the container
     * creates the installer. If init fails, the installer is discarded from the container before
     * the error is rethrown. JBIException passes through as it is, and any other exception is
     * wrapped in one.
     */
    private Installer createInstaller(final File folder) throws JBIException {
        try {
            final Jbi jbi = repository().readDescriptor(folder);
            final Component descriptor = jbi.getComponent();
            final String name = descriptor.getIdentification().getName();
            if (descriptor.getComponentClassName() == null || descriptor.getComponentClassName().trim().isEmpty()) {
                throw new JBIException("The descriptor of " + name + " names no component class");
            }
            final Installer installer = container().createInstaller(descriptor);
            try {
                installer.init(new InstallationContextImpl(jbi, folder, repository().getWorkFolder(name), installer));
            } catch (final Exception e) {
                discard(installer);
                throw e;
            }
            return installer;
        } catch (final JBIException e) {
            throw e;
        } catch (final Exception e) {
            throw new JBIException(e.getMessage(), e);
        }
    }

    /**
     * Shuts down the installer's component thread when it has one, then removes the installer from
     * the container by component name.
     */
    private void discard(final Installer installer) throws PetalsException {
        if (installer.getComponentThread() != null) {
            installer.getComponentThread().shutdown();
        }
        container().removeInstaller(installer.getComponentName());
    }

    /**
     * Returns an installer already in the container. Otherwise it rebuilds one from the folder
     * already in the repository, adding no archive, so nothing is removed on failure.
     */
    public Installer loadInstallerInternal(final String jmxName) throws JBIException {
        final Installer installer = container().getInstallerByName(jmxName);
        if (installer != null) {
            return installer;
        }
        final File folder = repository().getArchiveFolder(RepositoryService.COMPONENTS, jmxName);
        if (folder == null) {
            throw new JBIException("No component " + jmxName + " in the repository");
        }
        return createInstaller(folder);
    }

    /**
     * Returns null instead of throwing, after logging why.
     */
    public ObjectName loadInstaller(final String jmxName) {
        try {
            loadInstallerInternal(jmxName);
            return container().registerInstallerMBean(jmxName);
        } catch (final Exception e) {
            LOG.log(Level.WARNING, "No installer for " + jmxName, e);
            return null;
        }
    }

    /**
     * The installer of an installed component stays (its life cycle uses it):
     * only its MBean goes.
     */
    public boolean unloadInstaller(final String jmxName, final boolean cleanUp) {
        final Installer installer = container().getInstallerByName(jmxName);
        if (installer == null) {
            return refuse("No installer for " + jmxName, null);
        }
        // cleanUp is refused for an installed component. Without cleanUp, an installed component
        // keeps its installer and the call still returns true.
        if (installer.isInstalled() && cleanUp) {
            return refuse("The component " + jmxName + " is installed: it cannot be deleted", null);
        }
        try {
            container().unregisterInstallerMBean(jmxName);
            // Only an installer whose component is not installed is discarded; with cleanUp its
            // repository archive is deleted as well.
            if (!installer.isInstalled()) {
                discard(installer);
                if (cleanUp) {
                    repository().removeArchive(RepositoryService.COMPONENTS, jmxName);
                }
            }
            return true;
        } catch (final PetalsException e) {
            return refuse("Cannot unload the installer of " + jmxName, e);
        }
    }

    public boolean forceUnloadInstaller(final String jmxName) {
        // The cast requires the container's component life cycles to be ExtendedComponentLifeCycle
        // instances.
        final ExtendedComponentLifeCycle lifeCycle = (ExtendedComponentLifeCycle) container()
                .getComponentLifecycleByName(jmxName);
        try {
            // With a life cycle, the component is forced into shutdown and uninstalled through its
            // installer before the unload. Without one, the code goes straight to unloading with
            // cleanUp, which also deletes the archive.
            if (lifeCycle != null) {
                lifeCycle.setForcedState(true);
                lifeCycle.shutDown();
                container().getInstallerByName(jmxName).uninstall();
            }
            return unloadInstaller(jmxName, true);
        } catch (final JBIException e) {
            return refuse("Cannot unload the installer of " + jmxName, e);
        }
    }

    public String[] getInstallers() {
        return container().getInstallers().keySet().toArray(new String[0]);
    }

    public String[] unloadAllInstallers(final boolean cleanUp) {
        return forAll(container().getInstallers().keySet(), name -> unloadInstaller(name, cleanUp));
    }

    /**
     * Resolves an installed component or throws JBIException. The start, stop and shutdown methods
     * below therefore either return true or throw.
     */
    private ComponentLifeCycle lifeCycle(final String compName) throws JBIException {
        final ComponentLifeCycle lifeCycle = container().getComponentLifecycleByName(compName);
        if (lifeCycle == null) {
            throw new JBIException("The component " + compName + " is not installed");
        }
        return lifeCycle;
    }

    public boolean startComponent(final String compName) throws JBIException {
        lifeCycle(compName).start();
        return true;
    }

    public boolean stopComponent(final String compName) throws JBIException {
        lifeCycle(compName).stop();
        return true;
    }

    public boolean shutdownComponent(final String compName) throws JBIException {
        lifeCycle(compName).shutDown();
        return true;
    }

    public boolean uninstallComponent(final String jmxName) throws JBIException {
        // Called only to check that the component is installed. unloadInstaller then returns
        // false, doing nothing, if the installer still reports itself installed after uninstall.
        lifeCycle(jmxName);
        container().getInstallerByName(jmxName).uninstall();
        return unloadInstaller(jmxName, true);
    }

    private List<String> componentNames(final boolean unusedOnly) {
        final List<String> names = new ArrayList<String>();
        for (final String name : container().getComponentLifecycles().keySet()) {
            // With unusedOnly, only components that have no service units deployed on them are
            // kept.
            if (!unusedOnly || container().getServiceUnitsLifeCyclesByComponent(name).isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    public String[] startAllComponents() {
        return forAll(componentNames(false), this::startComponent);
    }

    public String[] stopAllComponents() {
        return forAll(componentNames(false), this::stopComponent);
    }

    public String[] shutdownAllComponents() {
        return forAll(componentNames(false), this::shutdownComponent);
    }

    public String[] shutdownAllNoMoreUsedComponents() {
        return forAll(componentNames(true), this::shutdownComponent);
    }

    /** A component on which service units are deployed cannot be uninstalled: only the others are. */
    public String[] uninstallAllComponents() {
        return uninstallAllNoMoreUsedComponents();
    }

    public String[] uninstallAllNoMoreUsedComponents() {
        // shutdownComponent returns true or throws, so uninstall runs exactly when shutdown
        // succeeded.
        return forAll(componentNames(true), name -> shutdownComponent(name) && uninstallComponent(name));
    }

    /**
     * Shuts down every installed component and discards the returned names.
     */
    public void shutdown() throws Exception {
        shutdownAllComponents();
    }
}
