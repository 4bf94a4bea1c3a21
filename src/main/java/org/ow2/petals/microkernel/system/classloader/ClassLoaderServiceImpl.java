package org.ow2.petals.microkernel.system.classloader;

import java.net.URL;
import java.util.List;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the ClassLoaderServiceImpl component.
 */
public class ClassLoaderServiceImpl extends FractalComponent implements ClassLoaderService {

    public ClassLoaderServiceImpl() {
        super("configuration");
    }

    public ClassLoader createSharedLibraryClassLoader(final String sharedLibraryId, final URL[] classPath, final boolean parentFirst) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ClassLoader createComponentClassLoader(final String componentName, final URL[] classPath, final List<String> sharedLibraryIds, final boolean parentFirst) throws PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ClassLoader getComponentClassLoader(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deleteSharedLibraryClassLoader(final String sharedLibraryId) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deleteComponentClassLoader(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
