/*
 * Forwards each SystemStateService call from a Julia component interface object to a target stored
 * by setFcItfImpl. The calls create, read, update and delete state holders for components, shared
 * libraries and service assemblies. Every method first checks that the target is set and otherwise
 * throws NullPointerException with a fixed message. When the target is set, arguments, results and
 * SystemStateException pass through unchanged, so binding must precede any state call.
 */
package org.ow2.petals.microkernel.api.system;

import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.systemstate.SystemStateException;
import org.ow2.petals.systemstate.generated.ServiceAssembly;
import org.ow2.petals.systemstate.generated.SharedLibrary;

public class SystemStateServiceFcItf extends BasicComponentInterface implements SystemStateService {

    /**
     * Holds the delegate; it is null until setFcItfImpl receives a SystemStateService.
     */
    private SystemStateService impl;

    /**
     * Leaves impl null, so each state call throws until a target is bound.
     */
    public SystemStateServiceFcItf() {

    }

    public SystemStateServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object fcItfImpl) {
        super(owner, name, type, isInternal, fcItfImpl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast throws ClassCastException for any other type before the assignment, so the
        // current target is kept.
        this.impl = (SystemStateService) fcItfImpl;
    }

    /**
     * The return type is written out in full because Component in this file's imports is the
     * Fractal component type, not the system-state one.
     */
    public org.ow2.petals.systemstate.generated.Component getComponentStateHolder(String name) {
        // This guard is repeated in every service method, giving one message for any call made
        // before binding.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getComponentStateHolder(name);
    }

    public SharedLibrary createSharedLibraryStateHolder(String name, String version, String location)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Passes name, version and location in that order; any SystemStateException comes straight
        // from the target.
        return impl.createSharedLibraryStateHolder(name, version, location);
    }

    public List<org.ow2.petals.systemstate.generated.Component> getComponentStateHolders() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getComponentStateHolders();
    }

    public List<ServiceAssembly> getServiceAssemblyStateHolders() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getServiceAssemblyStateHolders();
    }

    public org.ow2.petals.systemstate.generated.Component deleteComponentStateHolder(String name)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.deleteComponentStateHolder(name);
    }

    /**
     * The life-cycle and installation updates below both take the component name and the new state
     * as plain strings, forwarded unchanged.
     */
    public void updateComponentLifeCycleState(String name, String state) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.updateComponentLifeCycleState(name, state);
    }

    public void updateComponentInstallationState(String name, String state) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.updateComponentInstallationState(name, state);
    }

    /**
     * Returns whatever holder the target hands back for the deleted assembly.
     */
    public ServiceAssembly deleteServiceAssemblyStateHolder(String name) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.deleteServiceAssemblyStateHolder(name);
    }

    /**
     * Shared library holders are looked up by name plus version, while
     * deleteSharedLibraryStateHolder takes a name plus a component name.
     */
    public SharedLibrary getSharedLibraryStateHolder(String name, String version) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getSharedLibraryStateHolder(name, version);
    }

    public org.ow2.petals.systemstate.generated.Component createComponentStateHolder(String name, String installer)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.createComponentStateHolder(name, installer);
    }

    /**
     * The service unit list arrives as a single string and is forwarded without parsing.
     */
    public ServiceAssembly createServiceAssemblyStateHolder(String name, String serviceUnitList)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.createServiceAssemblyStateHolder(name, serviceUnitList);
    }

    public SharedLibrary deleteSharedLibraryStateHolder(String name, String componentName) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.deleteSharedLibraryStateHolder(name, componentName);
    }

    public void updateServiceAssemblyState(String name, String state) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.updateServiceAssemblyState(name, state);
    }

    public ServiceAssembly getServiceAssemblyStateHolder(String name) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getServiceAssemblyStateHolder(name);
    }

    public List<SharedLibrary> getSharedLibraryStateHolders() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getSharedLibraryStateHolders();
    }

    /**
     * This overload narrows the list by component name, while the one above takes no argument;
     * both return the target's list directly.
     */
    public List<SharedLibrary> getSharedLibraryStateHolders(String componentName) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getSharedLibraryStateHolders(componentName);
    }

    public boolean isComponentInstalled(final String name) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Returns the target's answer without looking at any holder list here.
        return impl.isComponentInstalled(name);
    }

}
