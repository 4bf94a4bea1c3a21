/*
 * Keeps four registries of container artifacts (installers, component life cycles, shared-library
 * life cycles and service-assembly life cycles) and registers installers and component life cycles
 * as JMX MBeans. Creation and removal go through the ContainerController looked up with lookupFc.
 * The controller call runs outside the instance lock, and only the map update is synchronized.
 * Readers are synchronized and return copies of the maps, which helpers such as namesOfType and
 * getServiceUnitsLifeCyclesByComponent then iterate without holding the lock. MBean names come
 * from the bound name builder, and the MBean server comes from the bound JMX service.
 */
package org.ow2.petals.microkernel.container;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jbi.management.ComponentLifeCycleMBean;
import javax.jbi.management.InstallerMBean;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.objectweb.fractal.api.Component;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle;
import org.ow2.petals.microkernel.api.container.SharedLibraryBean;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.api.container.exception.ComponentLifecycleNotFoundException;
import org.ow2.petals.microkernel.api.container.exception.ContainerServiceException;
import org.ow2.petals.microkernel.api.container.exception.InstallerNotFoundException;
import org.ow2.petals.microkernel.container.exception.ContainerCtrlException;
import org.ow2.petals.microkernel.container.lifecycle.SharedLibraryLifeCycleImpl;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * The installers, life cycles of components, shared libraries and service
 * assemblies of the container, created by the ContainerController, and the
 * MBeans of the installers and component life cycles.
 */
public class ContainerServiceImpl extends FractalComponent implements ContainerService {

    /**
     * Keyed by component name, the same key used for the component's life cycle and MBean names.
     */
    private final Map<String, Installer> installers = new LinkedHashMap<String, Installer>();

    private final Map<String, ComponentLifeCycle> lifeCycles = new LinkedHashMap<String, ComponentLifeCycle>();

    /**
     * Keyed by a name-and-version bean, so several versions of one library can be held at once;
     * getSharedLibraryByName scans the entries instead of looking up by key.
     */
    private final Map<SharedLibraryBean, SharedLibraryLifeCycle> sharedLibraries = new LinkedHashMap<SharedLibraryBean, SharedLibraryLifeCycle>();

    private final Map<String, ServiceAssemblyLifeCycle> serviceAssemblies = new LinkedHashMap<String, ServiceAssemblyLifeCycle>();

    public ContainerServiceImpl() {
        // The three names are the client interfaces later resolved by lookupFc: the controller,
        // the JMX service and the MBean name builder.
        super("containerController", "jmx", "mbean-name-builder");
    }

    private ContainerController controller() {
        return (ContainerController) lookupFc("containerController");
    }

    private MBeanNameBuilder names() {
        return (MBeanNameBuilder) lookupFc("mbean-name-builder");
    }

    /**
     * Lets create share one body across the four artifact kinds, with each kind supplying its own
     * controller call.
     */
    private interface Creation<T> {
        T create(ContainerController controller) throws ContainerCtrlException;
    }

    /**
     * If the controller throws, nothing is stored and the error is rewrapped with the same
     * message. A second creation under an existing key replaces the earlier entry.
     */
    private <K, T> T create(final Map<K, T> map, final K key, final Creation<T> creation)
            throws ContainerServiceException {
        try {
            final T created = creation.create(controller());
            synchronized (this) {
                map.put(key, created);
            }
            return created;
        } catch (final ContainerCtrlException e) {
            throw new ContainerServiceException(e.getMessage(), e);
        }
    }

    public Installer createInstaller(final org.ow2.petals.jbi.descriptor.original.generated.Component compDescriptor)
            throws ContainerServiceException {
        return create(this.installers, compDescriptor.getIdentification().getName(),
                controller -> controller.createInstaller(compDescriptor));
    }

    public ComponentLifeCycle createComponentLifeCycle(
            final org.ow2.petals.jbi.descriptor.original.generated.Component descriptor)
            throws ContainerServiceException {
        return create(this.lifeCycles, descriptor.getIdentification().getName(),
                controller -> controller.createComponentLifeCycle(descriptor));
    }

    public SharedLibraryLifeCycle createSharedLibraryLifeCycle(final Jbi.SharedLibrary sharedLibraryDescriptor)
            throws ContainerServiceException {
        return create(this.sharedLibraries,
                new SharedLibraryBean(sharedLibraryDescriptor.getIdentification().getName(),
                        sharedLibraryDescriptor.getVersion()),
                controller -> controller.createSharedLibraryLifeCycle(sharedLibraryDescriptor));
    }

    public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(final ServiceAssembly saDescriptor)
            throws ContainerServiceException {
        return create(this.serviceAssemblies, saDescriptor.getIdentification().getName(),
                controller -> controller.createServiceAssemblyLifeCycle(saDescriptor));
    }

    public void removeInstaller(final String name) throws PetalsException {
        // The controller removes first; if it throws, the map entry stays, so the registry keeps
        // listing what the controller still holds.
        controller().removeInstaller(name);
        synchronized (this) {
            this.installers.remove(name);
        }
    }

    public void removeComponentLifeCycle(final String name) throws PetalsException {
        controller().removeComponentLifeCycle(name);
        synchronized (this) {
            this.lifeCycles.remove(name);
        }
    }

    public void removeSharedLibraryLifeCycle(final String name, final String version) throws PetalsException {
        // The controller identifies a shared library by the folder name built from its name and
        // version, while this map uses the name-and-version bean.
        controller().removeSharedLibraryLifeCycle(name, SharedLibraryLifeCycleImpl.folderName(name, version));
        synchronized (this) {
            this.sharedLibraries.remove(new SharedLibraryBean(name, version));
        }
    }

    public void removeServiceAssemblyLifeCycle(final String name) throws PetalsException {
        controller().removeServiceAssemblyLifeCycle(name);
        synchronized (this) {
            this.serviceAssemblies.remove(name);
        }
    }

    public synchronized Map<String, Installer> getInstallers() {
        // Copy taken under the lock; changes to it do not affect the registry.
        return new LinkedHashMap<String, Installer>(this.installers);
    }

    public synchronized Installer getInstallerByName(final String name) {
        return this.installers.get(name);
    }

    public synchronized Map<String, ComponentLifeCycle> getComponentLifecycles() {
        return new LinkedHashMap<String, ComponentLifeCycle>(this.lifeCycles);
    }

    public synchronized ComponentLifeCycle getComponentLifecycleByName(final String name) {
        return this.lifeCycles.get(name);
    }

    public synchronized Map<SharedLibraryBean, SharedLibraryLifeCycle> getSharedLibraries() {
        return new LinkedHashMap<SharedLibraryBean, SharedLibraryLifeCycle>(this.sharedLibraries);
    }

    /** The shared library of that name and version, of any version if none is given. */
    public synchronized SharedLibraryLifeCycle getSharedLibraryByName(final String name, final String version) {
        // Returns the first match in insertion order. With a null version and several installed
        // versions, the one created earliest wins. An unknown name gives null.
        for (final Map.Entry<SharedLibraryBean, SharedLibraryLifeCycle> entry : this.sharedLibraries.entrySet()) {
            if (entry.getKey().getName().equals(name)
                    && (version == null || version.equals(entry.getKey().getVersion()))) {
                return entry.getValue();
            }
        }
        return null;
    }

    public synchronized Map<String, ServiceAssemblyLifeCycle> getServiceAssemblies() {
        return new LinkedHashMap<String, ServiceAssemblyLifeCycle>(this.serviceAssemblies);
    }

    public synchronized ServiceAssemblyLifeCycle getServiceAssemblyByName(final String name) {
        return this.serviceAssemblies.get(name);
    }

    public Collection<ServiceUnitLifeCycle> getServiceUnitsLifeCyclesByComponent(final String componentName) {
        final List<ServiceUnitLifeCycle> units = new ArrayList<ServiceUnitLifeCycle>();
        // Iterates a copy of the assemblies, so the lock is not held while each assembly is asked
        // for its units. A component with no units gives an empty list, not null.
        for (final ServiceAssemblyLifeCycle sa : getServiceAssemblies().values()) {
            for (final ServiceUnitLifeCycle unit : sa.getServiceUnitLifeCycles()) {
                if (unit.getComponentName().equals(componentName)) {
                    units.add(unit);
                }
            }
        }
        return units;
    }

    private boolean isOfType(final String componentName, final String type) {
        final Installer installer = getInstallerByName(componentName);
        // Counts only an installer that reports itself installed, and compares the type exactly
        // with the component type string of its descriptor.
        return installer != null && installer.isInstalled()
                && type.equals(installer.getJBIDescriptor().getComponent().getType());
    }

    private Collection<String> namesOfType(final String type) {
        final List<String> names = new ArrayList<String>();
        // Works on a snapshot of the names, and each name is looked up again inside isOfType, so
        // an installer removed in between is skipped.
        for (final String name : getInstallers().keySet()) {
            if (isOfType(name, type)) {
                names.add(name);
            }
        }
        return names;
    }

    public boolean isBindingComponent(final String componentName) {
        return isOfType(componentName, "binding-component");
    }

    public boolean isServiceEngine(final String componentName) {
        return isOfType(componentName, "service-engine");
    }

    public Collection<String> getBindingComponentsNames() {
        return namesOfType("binding-component");
    }

    public Collection<String> getServiceEnginesNames() {
        return namesOfType("service-engine");
    }

    public Component getParentContainer() {
        return getSuperComponent();
    }

    /**
     * A name that is already registered is left as it is and still returned, so a repeated call
     * does nothing further. A new registration wraps the object in a StandardMBean that exposes
     * only the given management interface.
     */
    private ObjectName register(final Object mbean, final Class<Object> type, final ObjectName name)
            throws ContainerServiceException {
        final MBeanServer server = ((JMXService) lookupFc("jmx")).getLocalJMXServer();
        try {
            if (!server.isRegistered(name)) {
                server.registerMBean(new StandardMBean(mbean, type), name);
            }
            return name;
        } catch (final JMException e) {
            throw new ContainerServiceException("Cannot register the MBean " + name, e);
        }
    }

    /**
     * Unregistering a name that is not registered does nothing.
     */
    private void unregister(final ObjectName name) throws ContainerServiceException {
        final MBeanServer server = ((JMXService) lookupFc("jmx")).getLocalJMXServer();
        try {
            if (server.isRegistered(name)) {
                server.unregisterMBean(name);
            }
        } catch (final JMException e) {
            throw new ContainerServiceException("Cannot unregister the MBean " + name, e);
        }
    }

    public ObjectName registerInstallerMBean(final String name)
            throws InstallerNotFoundException, ContainerServiceException {
        // Fails when no installer has been created under this name; the raw cast of the interface
        // class fits register's Class<Object> parameter.
        final Installer installer = getInstallerByName(name);
        if (installer == null) {
            throw new InstallerNotFoundException("No installer for the component " + name);
        }
        return register(installer, (Class) InstallerMBean.class, names().createInstallerName(name));
    }

    public void unregisterInstallerMBean(final String name)
            throws InstallerNotFoundException, ContainerServiceException {
        // Does not consult the installer registry; it only removes the MBean if one is registered
        // under the built name.
        unregister(names().createInstallerName(name));
    }

    public ObjectName registerComponentLifeCycleMBean(final String name)
            throws ComponentLifecycleNotFoundException, ContainerServiceException {
        // Fails when no life cycle has been created for the name, before any MBean name is built.
        final ComponentLifeCycle lifeCycle = getComponentLifecycleByName(name);
        if (lifeCycle == null) {
            throw new ComponentLifecycleNotFoundException("No life cycle for the component " + name);
        }
        return register(lifeCycle, (Class) ComponentLifeCycleMBean.class, names().createComponentLifeCycleName(name));
    }

    public void unregisterComponentLifeCycleMBean(final String name)
            throws ComponentLifecycleNotFoundException, ContainerServiceException {
        // Like unregisterInstallerMBean, it removes the MBean only if present and raises no
        // not-found error.
        unregister(names().createComponentLifeCycleName(name));
    }
}
