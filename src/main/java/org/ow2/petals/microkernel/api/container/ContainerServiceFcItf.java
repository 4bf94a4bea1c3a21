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

public class ContainerServiceFcItf extends BasicComponentInterface implements ContainerService
{
    private ContainerService impl ;

    public ContainerServiceFcItf() {
    }

    public ContainerServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#getFcItfImpl()
     */
    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#setFcItfImpl(Object)
     */
    public void setFcItfImpl(Object impl) {
        this.impl = (ContainerService)impl;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#registerInstallerMBean(String)
     */
    public ObjectName registerInstallerMBean(String name) throws InstallerNotFoundException, ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ObjectName re;
    	re = this.impl.registerInstallerMBean(name);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getSharedLibraryByName(String, String)
     */
    public SharedLibraryLifeCycle getSharedLibraryByName(String name, String version) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	SharedLibraryLifeCycle re;
    	re = this.impl.getSharedLibraryByName(name,version);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#isBindingComponent(String)
     */
    public boolean isBindingComponent(String componentName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	boolean re;
    	re = this.impl.isBindingComponent(componentName);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createSharedLibraryLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Jbi.SharedLibrary)
     */
    public SharedLibraryLifeCycle createSharedLibraryLifeCycle(Jbi.SharedLibrary sharedLibraryDescriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	SharedLibraryLifeCycle re;
    	re = this.impl.createSharedLibraryLifeCycle(sharedLibraryDescriptor);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createInstaller(org.ow2.petals.jbi.descriptor.original.generated.Component)
     */
    public Installer createInstaller(org.ow2.petals.jbi.descriptor.original.generated.Component compDescriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Installer re;
    	re = this.impl.createInstaller(compDescriptor);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getInstallers()
     */
    public Map<String, Installer> getInstallers() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Map<String, Installer> re;
    	re = this.impl.getInstallers();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createComponentLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Component)
     */
    public ComponentLifeCycle createComponentLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Component descriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ComponentLifeCycle re;
    	re = this.impl.createComponentLifeCycle(descriptor);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getComponentLifecycleByName(String)
     */
    public ComponentLifeCycle getComponentLifecycleByName(String name) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ComponentLifeCycle re;
    	re = this.impl.getComponentLifecycleByName(name);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getInstallerByName(String)
     */
    public Installer getInstallerByName(String name) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Installer re;
    	re = this.impl.getInstallerByName(name);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getComponentLifecycles()
     */
    public Map<String, ComponentLifeCycle> getComponentLifecycles() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Map<String, ComponentLifeCycle> re;
    	re = this.impl.getComponentLifecycles();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#registerComponentLifeCycleMBean(String)
     */
    public ObjectName registerComponentLifeCycleMBean(String name) throws ComponentLifecycleNotFoundException,
            ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ObjectName re;
    	re = this.impl.registerComponentLifeCycleMBean(name);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeComponentLifeCycle(String)
     */
    public void removeComponentLifeCycle(String name) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.removeComponentLifeCycle(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getBindingComponentsNames()
     */
    public Collection<String> getBindingComponentsNames() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Collection<String> re;
    	re = this.impl.getBindingComponentsNames();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#createServiceAssemblyLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly)
     */
    public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(ServiceAssembly saDescriptor)
            throws ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ServiceAssemblyLifeCycle re;
    	re = this.impl.createServiceAssemblyLifeCycle(saDescriptor);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#unregisterInstallerMBean(String)
     */
    public void unregisterInstallerMBean(String name) throws InstallerNotFoundException, ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.unregisterInstallerMBean(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceEnginesNames()
     */
    public Collection<String> getServiceEnginesNames() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Collection<String> re;
    	re = this.impl.getServiceEnginesNames();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getParentContainer()
     */
    public Component getParentContainer() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Component re;
    	re = this.impl.getParentContainer();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceUnitsLifeCyclesByComponent(String)
     */
    public Collection<ServiceUnitLifeCycle> getServiceUnitsLifeCyclesByComponent(String componentName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Collection<ServiceUnitLifeCycle> re;
    	re = this.impl.getServiceUnitsLifeCyclesByComponent(componentName);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeSharedLibraryLifeCycle(String, String)
     */
    public void removeSharedLibraryLifeCycle(String name, String version) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.removeSharedLibraryLifeCycle(name,version);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getSharedLibraries()
     */
    public Map<SharedLibraryBean, SharedLibraryLifeCycle> getSharedLibraries() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Map<SharedLibraryBean, SharedLibraryLifeCycle> re;
    	re = this.impl.getSharedLibraries();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceAssemblyByName(String)
     */
    public ServiceAssemblyLifeCycle getServiceAssemblyByName(String name) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ServiceAssemblyLifeCycle re;
    	re = this.impl.getServiceAssemblyByName(name);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#getServiceAssemblies()
     */
    public Map<String, ServiceAssemblyLifeCycle> getServiceAssemblies() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Map<String, ServiceAssemblyLifeCycle> re;
    	re = this.impl.getServiceAssemblies();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#unregisterComponentLifeCycleMBean(String)
     */
    public void unregisterComponentLifeCycleMBean(String name) throws ComponentLifecycleNotFoundException,
            ContainerServiceException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.unregisterComponentLifeCycleMBean(name);
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#isServiceEngine(String)
     */
    public boolean isServiceEngine(String componentName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	boolean re;
    	re = this.impl.isServiceEngine(componentName);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see ContainerService#removeInstaller(String)
     */
    public void removeInstaller(String name) throws PetalsException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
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
