package org.ow2.petals.microkernel.container.lifecycle;

import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the SharedLibraryLifeCycleImpl component.
 */
public class SharedLibraryLifeCycleImpl extends FractalComponent implements SharedLibraryLifeCycle {

    public SharedLibraryLifeCycleImpl() {
        super("classloader");
    }

    public void unLoadSharedLibrary() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void loadSharedLibrary() throws org.ow2.petals.basisapi.exception.PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void registerComponent(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void unregisterComponent(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isLoaded() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.util.List<java.lang.String> getRegisteredComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String getState() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public org.ow2.petals.microkernel.api.container.SharedLibraryBean getSharedLibraryBean() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void init(final org.ow2.petals.jbi.descriptor.original.generated.Jbi.SharedLibrary arg0, final java.net.URL[] arg1, final boolean arg2) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
