/*
 * Holds one installed shared library's identity, class path and delegation order, and creates or
 * deletes its class loader through the "classloader" binding. The static load method has the
 * container create the life cycle, calls init on it, then loads it. init must come before loading
 * or unloading, because both read the bean that init sets. getState reports INSTALLED only while
 * loaded is true, which is between a successful load and an unload. The components using the
 * library are tracked in a separate copy-on-write list that needs no lock.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.SharedLibraryBean;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderService;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceImpl;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * An installed shared library: its class loader and the components that use it.
 */
public class SharedLibraryLifeCycleImpl extends FractalComponent implements SharedLibraryLifeCycle {

    /**
     * Copy-on-write, so components can be registered, unregistered and listed from any thread
     * without the instance lock. Duplicates are kept, and remove drops only the first match.
     */
    private final List<String> components = new CopyOnWriteArrayList<String>();

    private SharedLibraryBean bean;

    private URL[] classPath;

    private boolean parentFirst;

    /**
     * Guarded by the instance lock: it is set and read only in synchronized methods.
     */
    private boolean loaded;

    public SharedLibraryLifeCycleImpl() {
        super("classloader");
    }

    /** The name of a shared library's folder in the repository, also the id of its class loader. */
    public static String folderName(final String name, final String version) {
        // For example, name "lib" and version "1.0" give "lib-1.0", and a null version gives
        // "lib".
        return name + (version == null ? "" : "-" + version);
    }

    /** Creates the life cycle of the shared library unpacked in the folder, and loads its classes. */
    public static void load(final ContainerService container, final Jbi.SharedLibrary descriptor, final File folder)
            throws PetalsException, MalformedURLException {
        final SharedLibraryLifeCycle library = container.createSharedLibraryLifeCycle(descriptor);
        library.init(descriptor,
                ClassLoaderServiceImpl.classPath(folder, descriptor.getSharedLibraryClassPath().getPathElement()),
                !"self-first".equals(descriptor.getClassLoaderDelegation()));
        library.loadSharedLibrary();
    }

    /**
     * Requires init to have been called, since it reads the bean.
     */
    private String id() {
        return folderName(this.bean.getName(), this.bean.getVersion());
    }

    public void init(final Jbi.SharedLibrary sharedLibrary, final URL[] urls, final boolean parentFirst) {
        this.bean = new SharedLibraryBean(sharedLibrary.getIdentification().getName(), sharedLibrary.getVersion());
        this.classPath = urls;
        this.parentFirst = parentFirst;
    }

    public synchronized void loadSharedLibrary() throws PetalsException {
        ((ClassLoaderService) lookupFc("classloader")).createSharedLibraryClassLoader(id(), this.classPath,
                this.parentFirst);
        // Set only after the class loader was created, so an exception from the creation leaves
        // the library reported as UNINSTALLED.
        this.loaded = true;
    }

    public synchronized void unLoadSharedLibrary() {
        ((ClassLoaderService) lookupFc("classloader")).deleteSharedLibraryClassLoader(id());
        this.loaded = false;
    }

    public void registerComponent(final String componentName) {
        this.components.add(componentName);
    }

    public void unregisterComponent(final String componentName) {
        this.components.remove(componentName);
    }

    public synchronized boolean isLoaded() {
        return this.loaded;
    }

    public List<String> getRegisteredComponents() {
        // A snapshot copy: later registrations do not show in a list already returned.
        return new ArrayList<String>(this.components);
    }

    public String getState() {
        return isLoaded() ? SystemStateService.INSTALLED : SystemStateService.UNINSTALLED;
    }

    public SharedLibraryBean getSharedLibraryBean() {
        return this.bean;
    }
}
