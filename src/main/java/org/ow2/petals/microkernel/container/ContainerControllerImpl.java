package org.ow2.petals.microkernel.container;

import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.container.exception.ContainerCtrlException;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the ContainerControllerImpl component.
 */
public class ContainerControllerImpl extends FractalComponent implements ContainerController {

    public ContainerControllerImpl() {
        super();
    }

    public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle(final ServiceAssembly sa) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public SharedLibraryLifeCycle createSharedLibraryLifeCycle(final Jbi.SharedLibrary sharedLibrary) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeInstaller(final String componentName) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void stopAllJbiArtefacts() throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Installer createInstaller(final org.ow2.petals.jbi.descriptor.original.generated.Component component) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeComponentLifeCycle(final String componentName) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeSharedLibraryLifeCycle(final String sharedLibraryName, final String folderName) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ComponentLifeCycle createComponentLifeCycle(final org.ow2.petals.jbi.descriptor.original.generated.Component component) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeServiceAssemblyLifeCycle(final String saName) throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void startAllJbiArtefacts() throws ContainerCtrlException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
