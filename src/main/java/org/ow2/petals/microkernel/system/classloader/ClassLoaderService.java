/*
 * Declares how class loaders are created, looked up and deleted: for shared libraries keyed by id,
 * and for components keyed by name. A component loader is given its own class path together with
 * the ids of the shared libraries it uses.
 */
package org.ow2.petals.microkernel.system.classloader;

import java.net.URL;
import java.util.List;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Creates and keeps the class loaders of the shared libraries and components.
 */
public interface ClassLoaderService {

    ClassLoader createSharedLibraryClassLoader(String sharedLibraryId, URL[] classPath, boolean parentFirst)
            throws PetalsException;

    ClassLoader createComponentClassLoader(String componentName, URL[] classPath,
            List<String> sharedLibraryIds, boolean parentFirst) throws PetalsException;

    ClassLoader getComponentClassLoader(String componentName);

    void deleteSharedLibraryClassLoader(String sharedLibraryId);

    void deleteComponentClassLoader(String componentName);
}
