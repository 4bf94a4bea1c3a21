/*
 * Declares loading and unloading of a shared library, tracking of which component names use it,
 * and setting it up from its descriptor, class path and a parentFirst flag.
 */
package org.ow2.petals.microkernel.api.container;

/**
 * Fractal interface "SharedLibraryLifeCycle" of the Petals container.
 */
public interface SharedLibraryLifeCycle {

    void unLoadSharedLibrary();

    void loadSharedLibrary() throws org.ow2.petals.basisapi.exception.PetalsException;

    void registerComponent(java.lang.String componentName);

    void unregisterComponent(java.lang.String componentName);

    boolean isLoaded();

    java.util.List<java.lang.String> getRegisteredComponents();

    java.lang.String getState();

    org.ow2.petals.microkernel.api.container.SharedLibraryBean getSharedLibraryBean();

    void init(org.ow2.petals.jbi.descriptor.original.generated.Jbi.SharedLibrary sharedLibrary, java.net.URL[] classPath, boolean parentFirst);
}
