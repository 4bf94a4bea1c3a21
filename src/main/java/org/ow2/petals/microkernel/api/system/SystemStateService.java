/*
 * Declares the system state store: creating, reading, updating and deleting state holders for
 * components, shared libraries and service assemblies. Getters return holders or lists and declare
 * no checked exception, while every create, update and delete method declares
 * SystemStateException.
 */
package org.ow2.petals.microkernel.api.system;

import java.util.List;
import org.ow2.petals.systemstate.SystemStateException;
import org.ow2.petals.systemstate.generated.ServiceAssembly;
import org.ow2.petals.systemstate.generated.SharedLibrary;

/**
 * Fractal interface "SystemStateService" of the Petals container.
 */
public interface SystemStateService {

    /**
     * Plain String value, next to UNINSTALLED; the state parameters of the update methods are also
     * plain Strings.
     */
    String INSTALLED = "Installed";

    String UNINSTALLED = "Uninstalled";

    org.ow2.petals.systemstate.generated.Component getComponentStateHolder(String name);

    SharedLibrary createSharedLibraryStateHolder(String name, String version, String location) throws SystemStateException;

    List<org.ow2.petals.systemstate.generated.Component> getComponentStateHolders();

    List<ServiceAssembly> getServiceAssemblyStateHolders();

    org.ow2.petals.systemstate.generated.Component deleteComponentStateHolder(String name) throws SystemStateException;

    void updateComponentLifeCycleState(String name, String state) throws SystemStateException;

    void updateComponentInstallationState(String name, String state) throws SystemStateException;

    ServiceAssembly deleteServiceAssemblyStateHolder(String name) throws SystemStateException;

    /**
     * Shared libraries are read, created and deleted by name and version together, while
     * components and service assemblies are found by name alone.
     */
    SharedLibrary getSharedLibraryStateHolder(String name, String version);

    org.ow2.petals.systemstate.generated.Component createComponentStateHolder(String name, String installer) throws SystemStateException;

    /**
     * The service units are passed as one String, serviceUnitList, not as a list.
     */
    ServiceAssembly createServiceAssemblyStateHolder(String name, String serviceUnitList) throws SystemStateException;

    SharedLibrary deleteSharedLibraryStateHolder(String name, String version) throws SystemStateException;

    void updateServiceAssemblyState(String name, String state) throws SystemStateException;

    ServiceAssembly getServiceAssemblyStateHolder(String name);

    List<SharedLibrary> getSharedLibraryStateHolders();

    List<SharedLibrary> getSharedLibraryStateHolders(String componentName);

    boolean isComponentInstalled(String name);
}
