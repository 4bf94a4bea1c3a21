/*
 * Declares how the container creates, looks up and removes the life cycles of installers,
 * components, shared libraries and service assemblies, and how it exposes installers and component
 * life cycles as MBeans. Installers and component life cycles are looked up by name, and shared
 * libraries by name together with version. Creation methods take the parsed JBI descriptor and
 * declare ContainerServiceException for failure.
 */
package org.ow2.petals.microkernel.api.container;

import org.objectweb.fractal.api.Component;
import java.util.Collection;
import java.util.Map;
import javax.management.ObjectName;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.exception.ComponentLifecycleNotFoundException;
import org.ow2.petals.microkernel.api.container.exception.ContainerServiceException;
import org.ow2.petals.microkernel.api.container.exception.InstallerNotFoundException;

/**
 * Fractal interface "ContainerService" of the Petals container.
 */
public interface ContainerService {

    /**
     * Takes an installer name and returns an ObjectName; InstallerNotFoundException is declared
     * apart from ContainerServiceException, so callers can handle the two separately.
     */
    ObjectName registerInstallerMBean(String name) throws InstallerNotFoundException, ContainerServiceException;

    /**
     * A name alone is not enough to find a shared library; the version is part of its identity, as
     * in SharedLibraryBean.
     */
    SharedLibraryLifeCycle getSharedLibraryByName(String name, String version);

    boolean isBindingComponent(String componentName);

    SharedLibraryLifeCycle createSharedLibraryLifeCycle(Jbi.SharedLibrary sharedLibraryDescriptor) throws ContainerServiceException;

    /**
     * The descriptor Component is written out in full because the imported Component is the
     * Fractal type returned by getParentContainer.
     */
    Installer createInstaller(org.ow2.petals.jbi.descriptor.original.generated.Component compDescriptor) throws ContainerServiceException;

    Map<String, Installer> getInstallers();

    ComponentLifeCycle createComponentLifeCycle(org.ow2.petals.jbi.descriptor.original.generated.Component descriptor) throws ContainerServiceException;

    ComponentLifeCycle getComponentLifecycleByName(String name);

    Installer getInstallerByName(String name);

    Map<String, ComponentLifeCycle> getComponentLifecycles();

    ObjectName registerComponentLifeCycleMBean(String name) throws ComponentLifecycleNotFoundException, ContainerServiceException;

    void removeComponentLifeCycle(String name) throws PetalsException;

    Collection<String> getBindingComponentsNames();

    ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(ServiceAssembly saDescriptor) throws ContainerServiceException;

    void unregisterInstallerMBean(String name) throws InstallerNotFoundException, ContainerServiceException;

    Collection<String> getServiceEnginesNames();

    Component getParentContainer();

    Collection<ServiceUnitLifeCycle> getServiceUnitsLifeCyclesByComponent(String componentName);

    void removeSharedLibraryLifeCycle(String name, String version) throws PetalsException;

    /**
     * Keys are SharedLibraryBean values, which are equal only when name and version both match, so
     * two versions of one library are separate entries.
     */
    Map<SharedLibraryBean, SharedLibraryLifeCycle> getSharedLibraries();

    ServiceAssemblyLifeCycle getServiceAssemblyByName(String name);

    Map<String, ServiceAssemblyLifeCycle> getServiceAssemblies();

    void unregisterComponentLifeCycleMBean(String name) throws ComponentLifecycleNotFoundException, ContainerServiceException;

    boolean isServiceEngine(String componentName);

    void removeInstaller(String name) throws PetalsException;

    void removeServiceAssemblyLifeCycle(String name) throws PetalsException;
}
