/*
 * Exposes the container service's operations through a Fractal/Julia interface object that
 * forwards to a bound target. These cover creating and removing installers and component, shared
 * library and service assembly lifecycles, registering and unregistering their MBeans, and looking
 * them up. setFcItfImpl stores the target in impl, the single piece of state, and every method
 * checks impl first and throws a NullPointerException with a binding message if it is still null.
 * Arguments reach the target unchanged and in the same order. Return values and declared
 * exceptions such as ContainerServiceException and PetalsException come back untouched. No locking
 * is done here, so any coordination between threads is up to the target.
 */
package org.ow2.petals.microkernel.api.container;

import java.util.Collection;
import java.util.Map;

import javax.management.ObjectName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.exception.ComponentLifecycleNotFoundException;
import org.ow2.petals.microkernel.api.container.exception.ContainerServiceException;
import org.ow2.petals.microkernel.api.container.exception.InstallerNotFoundException;

/**
 * Implements ContainerService so component code can hold this object as the service, while the
 * Julia base class keeps the owner and type information.
 */
public class ContainerServiceFcItf extends BasicComponentInterface implements ContainerService
{
    /**
     * Bound target. Each method reads it at call time, so rebinding between calls takes effect on
     * the next call.
     */
    private ContainerService impl ;

    /**
     * Leaves impl null; an interface built this way cannot serve calls until setFcItfImpl supplies
     * a target.
     */
    public ContainerServiceFcItf() {
    }

    /**
     * Hands the owner component, interface name, type, internal flag and interceptor to the
     * superclass only.
     */
    public ContainerServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#getFcItfImpl()
     */
    public Object getFcItfImpl() {
        // Returns null while unbound.
        return impl;
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#setFcItfImpl(Object)
     */
    public void setFcItfImpl(Object impl) {
        // A target of the wrong type fails here with ClassCastException rather than at the first
        // service call; null unbinds.
        this.impl = (ContainerService)impl;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#registerInstallerMBean(String)
     */
    public ObjectName registerInstallerMBean(String name) throws InstallerNotFoundException, ContainerServiceException {
    	// The null check comes before any forwarding, so an unbound interface fails at once.
    	// InstallerNotFoundException and ContainerServiceException from the target pass through
    	// unchanged.
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.registerInstallerMBean(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getSharedLibraryByName(String, String)
     */
    public SharedLibraryLifeCycle getSharedLibraryByName(String name, String version) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Name and version are forwarded as a pair. When nothing matches, the caller gets whatever
    	// the target returns, since no default is substituted here.
    	return this.impl.getSharedLibraryByName(name,version);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#isBindingComponent(String)
     */
    public boolean isBindingComponent(String componentName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The answer comes only from the target, with no caching or fallback added here;
    	// isServiceEngine works the same way.
    	return this.impl.isBindingComponent(componentName);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createSharedLibraryLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Jbi.SharedLibrary)
     */
    public SharedLibraryLifeCycle createSharedLibraryLifeCycle(Jbi.SharedLibrary sharedLibraryDescriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The shared library descriptor is passed through without any validation in this class.
    	return this.impl.createSharedLibraryLifeCycle(sharedLibraryDescriptor);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createInstaller(org.ow2.petals.jbi.descriptor.original.generated.Component)
     */
    public Installer createInstaller(org.ow2.petals.jbi.descriptor.original.generated.Component compDescriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// createInstaller and createComponentLifeCycle take the same descriptor type but call
    	// different target methods, so mixing them up would build the wrong kind of object.
    	return this.impl.createInstaller(compDescriptor);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getInstallers()
     */
    public Map<String, Installer> getInstallers() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The map is returned exactly as the target gave it, with no copy or wrapper added here.
    	return this.impl.getInstallers();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createComponentLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Component)
     */
    public ComponentLifeCycle createComponentLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Component descriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.createComponentLifeCycle(descriptor);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getComponentLifecycleByName(String)
     */
    public ComponentLifeCycle getComponentLifecycleByName(String name) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// A lookup by name. The result, including any null for an unknown name, is the target's.
    	return this.impl.getComponentLifecycleByName(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getInstallerByName(String)
     */
    public Installer getInstallerByName(String name) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getInstallerByName(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getComponentLifecycles()
     */
    public Map<String, ComponentLifeCycle> getComponentLifecycles() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getComponentLifecycles();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#registerComponentLifeCycleMBean(String)
     */
    public ObjectName registerComponentLifeCycleMBean(String name) throws ComponentLifecycleNotFoundException,
            ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Registration failures surface as the target's ComponentLifecycleNotFoundException or
    	// ContainerServiceException.
    	return this.impl.registerComponentLifeCycleMBean(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeComponentLifeCycle(String)
     */
    public void removeComponentLifeCycle(String name) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// A PetalsException from removal is declared and passed on without being caught.
    	this.impl.removeComponentLifeCycle(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getBindingComponentsNames()
     */
    public Collection<String> getBindingComponentsNames() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getBindingComponentsNames();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createServiceAssemblyLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly)
     */
    public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(ServiceAssembly saDescriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The service assembly descriptor goes to the target unchecked, and any
    	// ContainerServiceException comes back as thrown.
    	return this.impl.createServiceAssemblyLifeCycle(saDescriptor);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#unregisterInstallerMBean(String)
     */
    public void unregisterInstallerMBean(String name) throws InstallerNotFoundException, ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Pairs with registerInstallerMBean; both forward the same kind of name to the target.
    	this.impl.unregisterInstallerMBean(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceEnginesNames()
     */
    public Collection<String> getServiceEnginesNames() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getServiceEnginesNames();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getParentContainer()
     */
    public Component getParentContainer() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Returns a Fractal Component, not a JBI component, exactly as given by the target.
    	return this.impl.getParentContainer();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceUnitsLifeCyclesByComponent(String)
     */
    public Collection<ServiceUnitLifeCycle> getServiceUnitsLifeCyclesByComponent(String componentName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The component name selects the service units, and the collection comes straight from the
    	// target.
    	return this.impl.getServiceUnitsLifeCyclesByComponent(componentName);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeSharedLibraryLifeCycle(String, String)
     */
    public void removeSharedLibraryLifeCycle(String name, String version) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Removal needs both name and version, matching the key pair used by
    	// getSharedLibraryByName.
    	this.impl.removeSharedLibraryLifeCycle(name,version);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getSharedLibraries()
     */
    public Map<SharedLibraryBean, SharedLibraryLifeCycle> getSharedLibraries() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Shared libraries are keyed by SharedLibraryBean. The installer, component lifecycle and
    	// service assembly maps use String keys.
    	return this.impl.getSharedLibraries();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceAssemblyByName(String)
     */
    public ServiceAssemblyLifeCycle getServiceAssemblyByName(String name) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getServiceAssemblyByName(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceAssemblies()
     */
    public Map<String, ServiceAssemblyLifeCycle> getServiceAssemblies() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getServiceAssemblies();
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#unregisterComponentLifeCycleMBean(String)
     */
    public void unregisterComponentLifeCycleMBean(String name) throws ComponentLifecycleNotFoundException,
            ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Counterpart of registerComponentLifeCycleMBean, with the same declared exceptions passed
    	// through.
    	this.impl.unregisterComponentLifeCycleMBean(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#isServiceEngine(String)
     */
    public boolean isServiceEngine(String componentName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.isServiceEngine(componentName);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeInstaller(String)
     */
    public void removeInstaller(String name) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Removing an installer and removing a service assembly both go straight to the target,
    	// and any PetalsException propagates to the caller.
    	this.impl.removeInstaller(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeServiceAssemblyLifeCycle(String)
     */
    public void removeServiceAssemblyLifeCycle(String name) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.removeServiceAssemblyLifeCycle(name);
    }

}
