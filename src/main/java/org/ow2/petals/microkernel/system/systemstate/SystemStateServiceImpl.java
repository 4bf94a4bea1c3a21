/*
 * Keeps the installed components, service assemblies and shared libraries, with their states, in a
 * SystemState object. startFc loads that object from system-state.xml in the data folder, or
 * starts with an empty one. Every method that creates, updates or deletes an entry changes the
 * in-memory lists and then rewrites the whole file; get methods read memory only. All public
 * methods synchronize on this instance, so no two calls overlap.
 */
package org.ow2.petals.microkernel.system.systemstate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.system.SystemStateService;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.ow2.petals.systemstate.SystemStateException;
import org.ow2.petals.systemstate.generated.Component;
import org.ow2.petals.systemstate.generated.ServiceAssembly;
import org.ow2.petals.systemstate.generated.SharedLibrary;
import org.ow2.petals.systemstate.generated.SystemState;

/**
 * What is installed in the container and in which state, kept in
 * system-state.xml in the data directory.
 */
public class SystemStateServiceImpl extends FractalComponent implements SystemStateService, LifeCycleController {

    /**
     * Set by startFc; every save writes to this file.
     */
    private File file;

    /**
     * A null value means stopped, and getFcState is derived from it.
     */
    private SystemState state;

    public SystemStateServiceImpl() {
        super("configuration");
    }

    public synchronized String getFcState() {
        return this.state == null ? STOPPED : STARTED;
    }

    public synchronized void startFc() {
        // The DATA_BASEDIR property is required; new File(null) throws a NullPointerException.
        final File dir = new File(((ConfigurationService) lookupFc("configuration")).getServerProperties()
                .getProperty(ConfigurationService.DATA_BASEDIR));
        // Creates the folder so that the first save can write the file; the result of mkdirs is
        // not checked.
        dir.mkdirs();
        this.file = new File(dir, "system-state.xml");
        // When no file exists yet, the state starts empty and the file is first written on the
        // first change.
        this.state = this.file.isFile() ? JAXB.unmarshal(this.file, SystemState.class) : new SystemState();
    }

    public synchronized void stopFc() {
        this.state = null;
    }

    /**
     * Rewrites the whole document each time. A JAXB write failure becomes a SystemStateException,
     * and the in-memory change made before it stays.
     */
    private void save() throws SystemStateException {
        try {
            JAXB.marshal(this.state, this.file);
        } catch (final DataBindingException e) {
            throw new SystemStateException("Cannot write " + this.file, e);
        }
    }

    /**
     * A linear scan that returns the first match or null, so with duplicate names only the first
     * is ever found.
     */
    private static <T> T find(final List<T> holders, final java.util.function.Predicate<T> matches) {
        for (final T holder : holders) {
            if (matches.test(holder)) {
                return holder;
            }
        }
        return null;
    }

    /**
     * A missing holder throws before anything changes. Otherwise the holder is removed, the file
     * is saved and the removed holder is returned.
     */
    private <T> T remove(final List<T> holders, final T holder, final String what) throws SystemStateException {
        if (holder == null) {
            throw new SystemStateException("No state for " + what);
        }
        holders.remove(holder);
        save();
        return holder;
    }

    /**
     * Does not check for an existing name, so a second create adds another entry that lookups will
     * never return.
     */
    public synchronized Component createComponentStateHolder(final String name, final String installer)
            throws SystemStateException {
        final Component holder = new Component();
        holder.setName(name);
        holder.setInstaller(installer);
        this.state.getComponent().add(holder);
        save();
        return holder;
    }

    public synchronized Component getComponentStateHolder(final String name) {
        return find(this.state.getComponent(), c -> c.getName().equals(name));
    }

    public synchronized List<Component> getComponentStateHolders() {
        // Returns a copy of the list, so callers can iterate safely; the elements are the same
        // holder objects.
        return new ArrayList<Component>(this.state.getComponent());
    }

    public synchronized Component deleteComponentStateHolder(final String name) throws SystemStateException {
        // Deleting a name that has no state throws.
        return remove(this.state.getComponent(), getComponentStateHolder(name), "the component " + name);
    }

    public synchronized void updateComponentLifeCycleState(final String name, final String state)
            throws SystemStateException {
        // getHolder throws for an unknown name, so nothing is saved in that case.
        getHolder(name).setLifecycleState(state);
        save();
    }

    public synchronized void updateComponentInstallationState(final String name, final String state)
            throws SystemStateException {
        getHolder(name).setInstallationState(state);
        save();
    }

    private Component getHolder(final String name) throws SystemStateException {
        final Component holder = getComponentStateHolder(name);
        if (holder == null) {
            throw new SystemStateException("No state for the component " + name);
        }
        return holder;
    }

    public synchronized boolean isComponentInstalled(final String name) {
        final Component holder = getComponentStateHolder(name);
        // Having a holder is not enough; its installation state must equal INSTALLED.
        return holder != null && INSTALLED.equals(holder.getInstallationState());
    }

    /**
     * Like components, there is no duplicate check; the service unit list is stored as the given
     * string.
     */
    public synchronized ServiceAssembly createServiceAssemblyStateHolder(final String name,
            final String serviceUnitList) throws SystemStateException {
        final ServiceAssembly holder = new ServiceAssembly();
        holder.setName(name);
        holder.setServiceUnitList(serviceUnitList);
        this.state.getServiceAssembly().add(holder);
        save();
        return holder;
    }

    public synchronized ServiceAssembly getServiceAssemblyStateHolder(final String name) {
        return find(this.state.getServiceAssembly(), sa -> sa.getName().equals(name));
    }

    public synchronized List<ServiceAssembly> getServiceAssemblyStateHolders() {
        return new ArrayList<ServiceAssembly>(this.state.getServiceAssembly());
    }

    public synchronized ServiceAssembly deleteServiceAssemblyStateHolder(final String name)
            throws SystemStateException {
        return remove(this.state.getServiceAssembly(), getServiceAssemblyStateHolder(name),
                "the service assembly " + name);
    }

    public synchronized void updateServiceAssemblyState(final String name, final String state)
            throws SystemStateException {
        // An unknown name throws and nothing is saved.
        final ServiceAssembly holder = getServiceAssemblyStateHolder(name);
        if (holder == null) {
            throw new SystemStateException("No state for the service assembly " + name);
        }
        holder.setState(state);
        save();
    }

    public synchronized SharedLibrary createSharedLibraryStateHolder(final String name, final String version,
            final String location) throws SystemStateException {
        final SharedLibrary holder = new SharedLibrary();
        holder.setName(name);
        holder.setVersion(version);
        holder.setLocation(location);
        this.state.getSharedLibrary().add(holder);
        save();
        return holder;
    }

    public synchronized SharedLibrary getSharedLibraryStateHolder(final String name, final String version) {
        // The version is compared with Objects.equals, so ("lib", null) matches only a holder with
        // no version, not lib 1.0.
        return find(this.state.getSharedLibrary(),
                sl -> sl.getName().equals(name) && Objects.equals(sl.getVersion(), version));
    }

    public synchronized List<SharedLibrary> getSharedLibraryStateHolders() {
        return new ArrayList<SharedLibrary>(this.state.getSharedLibrary());
    }

    /**
     * Matches on library name only, so every version is returned. For example, a component listing
     * "lib" with holders lib 1.0 and lib 2.0 gets both. An unknown component gives an empty list
     * rather than an exception.
     */
    public synchronized List<SharedLibrary> getSharedLibraryStateHolders(final String componentName) {
        final List<SharedLibrary> used = new ArrayList<SharedLibrary>();
        final Component component = getComponentStateHolder(componentName);
        if (component != null) {
            for (final SharedLibrary sl : this.state.getSharedLibrary()) {
                if (component.getSharedLibrary().contains(sl.getName())) {
                    used.add(sl);
                }
            }
        }
        return used;
    }

    public synchronized SharedLibrary deleteSharedLibraryStateHolder(final String name, final String version)
            throws SystemStateException {
        // The error message names the library without its version.
        return remove(this.state.getSharedLibrary(), getSharedLibraryStateHolder(name, version),
                "the shared library " + name);
    }
}
