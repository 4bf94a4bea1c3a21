/*
 * Drives one component through install and uninstall. init or recoverInternal first builds the
 * component context, then a class loader over the component class path, the bootstrap class path
 * and the required shared libraries, plus an IsolatingThread on that loader in which bootstrap and
 * component calls run. A fresh install runs the bootstrap's onInstall and cleanUp, rebuilds the
 * loader if the bootstrap changed the class path, instantiates the component, records it in the
 * system state, and registers it with its shared libraries before asking the container service for
 * a life cycle. Recovery skips the bootstrap and the state writes. Uninstall requires a shut-down
 * component without service units.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.jbi.JBIException;
import javax.jbi.component.Bootstrap;
import javax.jbi.management.LifeCycleMBean;
import javax.management.ObjectName;

import org.ow2.petals.jbi.descriptor.original.generated.Component;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.IsolatingThread;
import org.ow2.petals.microkernel.api.container.SharedLibraryBean;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.management.Context;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.jbi.component.ComponentContextImpl;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderService;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceImpl;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Installer of a JBI component: gives it its class loader, thread and
 * component context, runs its bootstrap, creates the component and its life
 * cycle at install and removes them at uninstall.
 */
public class InstallerImpl extends FractalComponent implements Installer {

    private static final Logger LOG = Logger.getLogger("Petals.Container.Installer");

    private InstallationContextImpl context;

    private ComponentContextImpl componentContext;

    private IsolatingThread thread;

    private Bootstrap bootstrap;

    /**
     * Non-null exactly while the component is installed. It is volatile because isInstalled and
     * getComponent read it without the instance lock.
     */
    private volatile javax.jbi.component.Component component;

    public InstallerImpl() {
        // Names of the client interfaces that lookupFc resolves later in this class.
        super("configuration", "container", "classloader", "systemstate", "router", "endpointDirectory", "jndi", "jmx", "mbean-name-builder", "admin");
    }

    /** Runs a task in a component's thread; what it throws comes as a JBIException. */
    static <T> T call(final IsolatingThread thread, final Callable<T> task) throws JBIException {
        // A JBIException propagated by execute is rethrown as it is; any other exception is
        // wrapped with its message, so callers handle a single exception type.
        try {
            return thread.execute(task);
        } catch (final JBIException e) {
            throw e;
        } catch (final Exception e) {
            throw new JBIException(e.getMessage(), e);
        }
    }

    private ContainerService container() {
        return (ContainerService) lookupFc("container");
    }

    private SystemStateService systemState() {
        return (SystemStateService) lookupFc("systemstate");
    }

    private Component descriptor() {
        return this.context.getDescriptor().getComponent();
    }

    private List<SharedLibraryLifeCycle> sharedLibraries() throws JBIException {
        final List<SharedLibraryLifeCycle> libraries = new ArrayList<SharedLibraryLifeCycle>();
        // Each library named in the descriptor is resolved with the version it gives, and the
        // container lookup treats a null version as any version. An unresolved library aborts with
        // an exception before any loader or state work.
        for (final Component.SharedLibrary library : descriptor().getSharedLibrary()) {
            final SharedLibraryLifeCycle found = container().getSharedLibraryByName(library.getValue(),
                    library.getVersion());
            if (found == null) {
                throw new JBIException("The shared library " + library.getValue() + " is not installed");
            }
            libraries.add(found);
        }
        return libraries;
    }

    /**
     * The context must be an InstallationContextImpl, or the cast in prepare fails.
     */
    public synchronized void init(final Context installationContext) throws JBIException {
        prepare(installationContext);
        initBootstrap();
    }

    private void prepare(final Context installationContext) throws JBIException {
        this.context = (InstallationContextImpl) installationContext;
        this.componentContext = new ComponentContextImpl(getComponentName(), getInstallRoot(),
                this.context.getWorkspaceRoot().getPath(), (ConfigurationService) lookupFc("configuration"),
                (RouterService) lookupFc("router"), (EndpointDirectoryService) lookupFc("endpointDirectory"),
                (JNDIService) lookupFc("jndi"), (JMXService) lookupFc("jmx"),
                (MBeanNameBuilder) lookupFc("mbean-name-builder"));
        prepareClassLoader();
    }

    /** The component's class loader over its class path and its bootstrap's, and its thread. */
    private void prepareClassLoader() throws JBIException {
        // getClassPathElements returns a copy, so appending the bootstrap entries leaves the
        // context's class path unchanged. Duplicates are skipped and component entries stay first:
        // component [a.jar, b.jar] plus bootstrap [b.jar, boot.jar] gives [a.jar, b.jar,
        // boot.jar].
        final List<String> path = this.context.getClassPathElements();
        for (final String element : descriptor().getBootstrapClassPath().getPathElement()) {
            if (!path.contains(element)) {
                path.add(element);
            }
        }
        final List<String> libraries = new ArrayList<String>();
        for (final SharedLibraryLifeCycle library : sharedLibraries()) {
            final SharedLibraryBean bean = library.getSharedLibraryBean();
            libraries.add(SharedLibraryLifeCycleImpl.folderName(bean.getName(), bean.getVersion()));
        }
        try {
            // The last argument is true unless the descriptor's delegation is exactly
            // "self-first"; a null setting gives true.
            final ClassLoader loader = ((ClassLoaderService) lookupFc("classloader")).createComponentClassLoader(
                    getComponentName(), ClassLoaderServiceImpl.classPath(new File(getInstallRoot()), path),
                    libraries, !"self-first".equals(descriptor().getComponentClassLoaderDelegation()));
            // On a rebuild, the previous thread is shut down before a new thread bound to the new
            // loader takes its place.
            if (this.thread != null) {
                this.thread.shutdown();
            }
            this.thread = new IsolatingThread(getComponentName(), loader);
        } catch (final Exception e) {
            throw new JBIException("Cannot create the class loader of " + getComponentName(), e);
        }
    }

    private static Object newInstance(final String className) throws Exception {
        // Resolves the class through the calling thread's context class loader and needs an
        // accessible no-argument constructor.
        return Thread.currentThread().getContextClassLoader().loadClass(className).getDeclaredConstructor()
                .newInstance();
    }

    public synchronized void initBootstrap() throws JBIException {
        final String className = descriptor().getBootstrapClassName();
        // A missing or blank class name leaves bootstrap unset, which runBootstrap and
        // getInstallerConfigurationMBean treat as having no bootstrap.
        if (className != null && !className.trim().isEmpty()) {
            this.bootstrap = call(this.thread, () -> {
                final Bootstrap created = (Bootstrap) newInstance(className.trim());
                try {
                    // If init fails, cleanUp runs before the rethrow, and the bootstrap field
                    // keeps its previous value because the assignment never happens.
                    created.init(this.context);
                } catch (final JBIException | RuntimeException e) {
                    created.cleanUp();
                    throw e;
                }
                return created;
            });
        }
    }

    /** Runs onInstall or onUninstall of the bootstrap, then its cleanUp. */
    private void runBootstrap(final boolean install) throws JBIException {
        // A bootstrap that was never initialised, or was used up by an earlier run, is created
        // again here.
        if (this.bootstrap == null) {
            initBootstrap();
        }
        final Bootstrap running = this.bootstrap;
        // Cleared before running, so a bootstrap serves one onInstall or onUninstall even if that
        // call throws; cleanUp runs in every case through finally.
        this.bootstrap = null;
        if (running != null) {
            call(this.thread, () -> {
                try {
                    if (install) {
                        running.onInstall();
                    } else {
                        running.onUninstall();
                    }
                } finally {
                    running.cleanUp();
                }
                return null;
            });
        }
    }

    public synchronized ObjectName getInstallerConfigurationMBean() throws JBIException {
        final Bootstrap current = this.bootstrap;
        // Null when no bootstrap is initialised, including after install or uninstall has used it
        // up.
        return current == null ? null : call(this.thread, current::getExtensionMBeanName);
    }

    public synchronized ComponentLifeCycle installInternal() throws JBIException {
        return install(true);
    }

    /** Installs again a component that the system state lists, without its bootstrap nor a new state. */
    public synchronized ComponentLifeCycle recoverInternal(final Context installationContext) throws JBIException {
        // Rebuilds the context, the component context and the loader from the given context, then
        // installs without the bootstrap.
        prepare(installationContext);
        return install(false);
    }

    private ComponentLifeCycle install(final boolean fresh) throws JBIException {
        final String name = getComponentName();
        if (isInstalled()) {
            throw new JBIException("The component " + name + " is already installed");
        }
        if (fresh) {
            // Snapshot taken before the bootstrap because onInstall may call setClassPathElements.
            // Only a changed path rebuilds the loader and thread, so the component class below
            // loads from the new path.
            final List<String> classPath = this.context.getClassPathElements();
            runBootstrap(true);
            if (!classPath.equals(this.context.getClassPathElements())) {
                prepareClassLoader();
            }
        }
        // Instantiated in the component thread before any state is written, so a class that fails
        // to load leaves nothing recorded.
        final javax.jbi.component.Component created = call(this.thread,
                () -> (javax.jbi.component.Component) newInstance(this.context.getComponentClassName()));
        try {
            final List<SharedLibraryLifeCycle> libraries = sharedLibraries();
            if (fresh) {
                // The state holder lists only the library names, and the component is recorded as
                // installed but shut down.
                final org.ow2.petals.systemstate.generated.Component holder = systemState()
                        .createComponentStateHolder(name, getInstallRoot());
                for (final SharedLibraryLifeCycle library : libraries) {
                    holder.getSharedLibrary().add(library.getSharedLibraryBean().getName());
                }
                systemState().updateComponentInstallationState(name, SystemStateService.INSTALLED);
                systemState().updateComponentLifeCycleState(name, LifeCycleMBean.SHUTDOWN);
            }
            // Each library learns of this component on both fresh installs and recoveries.
            for (final SharedLibraryLifeCycle library : libraries) {
                library.registerComponent(name);
            }
            // Set only after the registrations above succeed. isInstalled becomes true here,
            // before the container creates the life cycle.
            this.component = created;
            this.componentContext.setComponent(created);
            LOG.info("Component " + name + (fresh ? " installed" : " recovered"));
            return container().createComponentLifeCycle(descriptor());
        } catch (final Exception e) {
            throw new JBIException("Cannot install the component " + name, e);
        }
    }

    /**
     * Not synchronized itself: the install runs under the lock in installInternal, and the MBean
     * is registered after the lock is released. A registration failure leaves the component
     * installed.
     */
    public ObjectName install() throws JBIException {
        installInternal();
        try {
            return container().registerComponentLifeCycleMBean(getComponentName());
        } catch (final Exception e) {
            throw new JBIException("Cannot register the life cycle MBean of " + getComponentName(), e);
        }
    }

    public synchronized void uninstall() throws JBIException {
        final String name = getComponentName();
        if (!isInstalled()) {
            throw new JBIException("The component " + name + " is not installed");
        }
        // Relies on the container holding a life cycle for this installed component, whose state
        // must be exactly SHUTDOWN.
        if (!LifeCycleMBean.SHUTDOWN.equals(container().getComponentLifecycleByName(name).getCurrentState())) {
            throw new JBIException("The component " + name + " is not shut down");
        }
        if (!container().getServiceUnitsLifeCyclesByComponent(name).isEmpty()) {
            throw new JBIException("Service units are deployed on the component " + name);
        }
        // The bootstrap runs before any teardown; if onUninstall throws, the component stays
        // installed and registered.
        runBootstrap(false);
        try {
            // Teardown runs in this order: MBean, life cycle, shared-library registrations, system
            // state, class loader. A failure part-way stops the remaining steps and leaves the
            // component set.
            container().unregisterComponentLifeCycleMBean(name);
            container().removeComponentLifeCycle(name);
            for (final SharedLibraryLifeCycle library : sharedLibraries()) {
                library.unregisterComponent(name);
            }
            systemState().deleteComponentStateHolder(name);
            ((ClassLoaderService) lookupFc("classloader")).deleteComponentClassLoader(name);
            this.component = null;
            LOG.info("Component " + name + " uninstalled");
        } catch (final Exception e) {
            throw new JBIException("Cannot uninstall the component " + name, e);
        }
    }

    public boolean isInstalled() {
        return this.component != null;
    }

    public Jbi getJBIDescriptor() {
        return this.context.getDescriptor();
    }

    /**
     * These accessors read the context set by init or recoverInternal and throw
     * NullPointerException before either has run.
     */
    public String getInstallRoot() {
        return this.context.getInstallRoot();
    }

    public IsolatingThread getComponentThread() {
        return this.thread;
    }

    public String getComponentName() {
        return this.context.getComponentName();
    }

    public PetalsComponentContext getComponentContext() {
        return this.componentContext;
    }

    public javax.jbi.component.Component getComponent() {
        return this.component;
    }
}
