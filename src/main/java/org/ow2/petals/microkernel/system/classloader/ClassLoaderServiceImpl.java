/*
 * Keeps one class loader per shared library and one per component, each in a concurrent map keyed
 * by id or name. A component's loader is built over the loaders of the shared libraries it names,
 * so those libraries must be created first. Creating under a key that is already in use replaces
 * the previous loader and closes it. Deleting removes and closes it. Lookup in each loader walks a
 * fixed list of its parent, its libraries and itself.
 */
package org.ow2.petals.microkernel.system.classloader;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * The class loaders of the shared libraries and components: each one over its
 * class path, a component's one also over the class loaders of its shared
 * libraries, parent-first or self-first.
 */
public class ClassLoaderServiceImpl extends FractalComponent implements ClassLoaderService {

    private static final Logger LOG = Logger.getLogger("Petals.System.ClassLoaderService");

    /**
     * Shared-library loaders by id. Being a ConcurrentHashMap, a null id throws
     * NullPointerException on any access.
     */
    private final Map<String, ClassLoader> sharedLibraries = new ConcurrentHashMap<String, ClassLoader>();

    /**
     * Component loaders by component name. A null name also throws NullPointerException here.
     */
    private final Map<String, ClassLoader> components = new ConcurrentHashMap<String, ClassLoader>();

    public ClassLoaderServiceImpl() {
        super("configuration");
    }

    /** The URLs of class path elements relative to an install root. */
    public static URL[] classPath(final File root, final List<String> elements) throws MalformedURLException {
        // Returns one URL per element, in list order. An empty list gives an empty array.
        final URL[] urls = new URL[elements.size()];
        for (int i = 0; i < urls.length; i++) {
            // Each element is resolved against root. For example, root /opt/c with lib/a.jar gives
            // file:/opt/c/lib/a.jar. An existing directory gets a trailing slash from toURI, which
            // URLClassLoader needs to treat it as a directory rather than a jar.
            urls[i] = new File(root, elements.get(i)).toURI().toURL();
        }
        return urls;
    }

    public ClassLoader createSharedLibraryClassLoader(final String sharedLibraryId, final URL[] classPath,
            final boolean parentFirst) {
        // A shared library gets no other libraries, so its lookup list holds only its parent and
        // itself.
        final ClassLoader loader = new JbiClassLoader(classPath, new ArrayList<ClassLoader>(), parentFirst);
        // put returns the loader this id held before, if any. That loader is closed; a first
        // creation closes nothing.
        close(this.sharedLibraries.put(sharedLibraryId, loader));
        return loader;
    }

    public ClassLoader createComponentClassLoader(final String componentName, final URL[] classPath,
            final List<String> sharedLibraryIds, final boolean parentFirst) throws PetalsException {
        final List<ClassLoader> libraries = new ArrayList<ClassLoader>();
        // Every library id is resolved before any loader is built, so a missing one throws
        // PetalsException without creating or replacing anything.
        for (final String id : sharedLibraryIds) {
            final ClassLoader library = this.sharedLibraries.get(id);
            if (library == null) {
                throw new PetalsException("No class loader for the shared library " + id);
            }
            libraries.add(library);
        }
        // Libraries keep the order of sharedLibraryIds, and that is the order lookup tries them
        // in.
        final ClassLoader loader = new JbiClassLoader(classPath, libraries, parentFirst);
        close(this.components.put(componentName, loader));
        return loader;
    }

    public ClassLoader getComponentClassLoader(final String componentName) {
        // Returns null when no loader was created for that name or it was deleted.
        return this.components.get(componentName);
    }

    public void deleteSharedLibraryClassLoader(final String sharedLibraryId) {
        // An unknown id makes remove return null, and close then does nothing.
        close(this.sharedLibraries.remove(sharedLibraryId));
    }

    public void deleteComponentClassLoader(final String componentName) {
        close(this.components.remove(componentName));
    }

    /** Closes a class loader that is dropped: its jar files are released. */
    private static void close(final ClassLoader loader) {
        // A null loader is skipped. An IOException from closing is logged as a warning and not
        // thrown, so creation and deletion still complete.
        try {
            if (loader != null) {
                ((URLClassLoader) loader).close();
            }
        } catch (final IOException e) {
            LOG.warning("Cannot close a class loader: " + e);
        }
    }

    /**
     * Looks a class up in its parent, then its libraries, then its own class
     * path (parent-first), or the other way round (self-first).
     */
    private static class JbiClassLoader extends URLClassLoader {

        private final List<ClassLoader> order;

        JbiClassLoader(final URL[] classPath, final List<ClassLoader> libraries, final boolean parentFirst) {
            // The parent is the class loader that loaded ClassLoaderServiceImpl.
            super(classPath, ClassLoaderServiceImpl.class.getClassLoader());
            // The libraries list is kept and extended in place rather than copied.
            this.order = libraries;
            // Parent-first gives the order parent, libraries, self. Self-first gives self,
            // libraries, parent. With libraries A and B, self-first yields self, A, B, parent.
            if (parentFirst) {
                this.order.add(0, getParent());
                this.order.add(this);
            } else {
                this.order.add(0, this);
                this.order.add(getParent());
            }
        }

        protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                // A class this loader already defined is returned without walking the list.
                Class<?> found = findLoadedClass(name);
                // The loop stops at the first loader that finds the class. A
                // ClassNotFoundException only moves it to the next entry.
                for (int i = 0; found == null && i < this.order.size(); i++) {
                    try {
                        // For itself the loader calls findClass, which searches only its own class
                        // path; calling loadClass would re-enter this method. A library entry is
                        // itself a JbiClassLoader, so it applies its own order, including its
                        // parent.
                        found = this.order.get(i) == this ? findClass(name) : this.order.get(i).loadClass(name);
                    } catch (final ClassNotFoundException e) {
                        // the next one may have it
                    }
                }
                if (found == null) {
                    // Reached only when no entry in the list has the class.
                    throw new ClassNotFoundException(name);
                }
                return found;
            }
        }
    }
}
