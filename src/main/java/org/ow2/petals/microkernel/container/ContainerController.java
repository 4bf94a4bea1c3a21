/*
 * Declares the operations for creating and removing installers and life-cycle objects for JBI
 * components, service assemblies and shared libraries, plus bulk start and stop of all JBI
 * artefacts. Creation methods take a parsed descriptor object and return the new object. Removal
 * methods take only a name, except shared libraries, which also take a folder name. Every method
 * can fail with ContainerCtrlException.
 */
package org.ow2.petals.microkernel.container;

import org.ow2.petals.jbi.descriptor.original.generated.Component;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.container.exception.ContainerCtrlException;

/**
 * ContainerController functionalities shall be used to manage ServiceAssemblys
 * AND their related components and shared libraries life-cycle.
 */
public interface ContainerController
{
	/**
	 * Name of the logger of this component.
	 */
	public static final String FRACTAL_COMPONENT_LOGGER_NAME = "Petals.Container.ContainerController";

	/**
	 * The name of the Fractal interface.
	 */
	public static final String FRACTAL_SRV_ITF_NAME = "service";

	/**
	 * Each of the four prefixes ends with a dot and pairs with one kind of object created below:
	 * installers and component, service assembly and shared library life cycles.
	 */
	public static final String PREFIX_INSTALLER_NAME = "Installer.";

	public static final String PREFIX_COMPONENT_LIFE_CYCLE_NAME = "ComponentLifeCycle.";

	public static final String PREFIX_SERVICE_ASSEMBLY_LIFE_CYCLE_NAME = "ServiceAssemblyLifeCycle.";

	public static final String PREFIX_SHARED_LIBRARY_LIFE_CYCLE_NAME = "SharedLibraryLifeCycle.";

	/**
	 * The argument is the JBI descriptor Component type, not the Fractal Component.
	 */
	public Installer createInstaller(Component component)
			throws ContainerCtrlException;

	public void removeInstaller(String componentName)
			throws ContainerCtrlException;

	public ComponentLifeCycle createComponentLifeCycle(Component component)
			throws ContainerCtrlException;

	public void removeComponentLifeCycle(String componentName)
			throws ContainerCtrlException;

	public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(
			ServiceAssembly sa) throws ContainerCtrlException;

	public void removeServiceAssemblyLifeCycle(String saName)
			throws ContainerCtrlException;

	public SharedLibraryLifeCycle createSharedLibraryLifeCycle(
			Jbi.SharedLibrary sharedLibrary) throws ContainerCtrlException;

	/**
	 * Unlike the other removals, a shared library is identified by both its name and a folder
	 * name.
	 */
	public void removeSharedLibraryLifeCycle(String sharedLibraryName,
			String folderName) throws ContainerCtrlException;

	/**
	 * Takes no argument, so it acts on every JBI artefact rather than a named one;
	 * startAllJbiArtefacts below is its counterpart.
	 */
	public void stopAllJbiArtefacts() throws ContainerCtrlException;

	public void startAllJbiArtefacts() throws ContainerCtrlException;
}
