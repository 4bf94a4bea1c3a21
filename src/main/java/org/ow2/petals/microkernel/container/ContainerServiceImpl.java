package org.ow2.petals.microkernel.container;

import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle;
import org.ow2.petals.microkernel.api.container.SharedLibraryBean;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;

import org.objectweb.fractal.api.Component;
import java.util.Collection;
import java.util.Map;
import javax.management.ObjectName;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.exception.ComponentLifecycleNotFoundException;
import org.ow2.petals.microkernel.api.container.exception.ContainerServiceException;
import org.ow2.petals.microkernel.api.container.exception.InstallerNotFoundException;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the ContainerServiceImpl component.
 */
public class ContainerServiceImpl extends FractalComponent implements ContainerService {

    public ContainerServiceImpl() {
        super("containerController", "jmx", "mbean-name-builder");
    }

    public ObjectName registerInstallerMBean(final String name) throws InstallerNotFoundException, ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public SharedLibraryLifeCycle getSharedLibraryByName(final String name, final String version) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isBindingComponent(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public SharedLibraryLifeCycle createSharedLibraryLifeCycle(final Jbi.SharedLibrary sharedLibraryDescriptor) throws ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Installer createInstaller(final org.ow2.petals.jbi.descriptor.original.generated.Component compDescriptor) throws ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Map<String, Installer> getInstallers() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ComponentLifeCycle createComponentLifeCycle(final org.ow2.petals.jbi.descriptor.original.generated.Component descriptor) throws ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ComponentLifeCycle getComponentLifecycleByName(final String name) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Installer getInstallerByName(final String name) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Map<String, ComponentLifeCycle> getComponentLifecycles() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName registerComponentLifeCycleMBean(final String name) throws ComponentLifecycleNotFoundException, ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeComponentLifeCycle(final String name) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<String> getBindingComponentsNames() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(final ServiceAssembly saDescriptor) throws ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void unregisterInstallerMBean(final String name) throws InstallerNotFoundException, ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<String> getServiceEnginesNames() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Component getParentContainer() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Collection<ServiceUnitLifeCycle> getServiceUnitsLifeCyclesByComponent(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeSharedLibraryLifeCycle(final String name, final String version) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Map<SharedLibraryBean, SharedLibraryLifeCycle> getSharedLibraries() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceAssemblyLifeCycle getServiceAssemblyByName(final String name) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Map<String, ServiceAssemblyLifeCycle> getServiceAssemblies() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void unregisterComponentLifeCycleMBean(final String name) throws ComponentLifecycleNotFoundException, ContainerServiceException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isServiceEngine(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeInstaller(final String name) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeServiceAssemblyLifeCycle(final String name) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
