package org.ow2.petals.microkernel.api.system;

import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.systemstate.SystemStateException;
import org.ow2.petals.systemstate.generated.ServiceAssembly;
import org.ow2.petals.systemstate.generated.SharedLibrary;

public class SystemStateServiceFcItf extends BasicComponentInterface implements SystemStateService {

    private SystemStateService impl;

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
        this.impl = (SystemStateService) fcItfImpl;
    }

    public org.ow2.petals.systemstate.generated.Component getComponentStateHolder(String name) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        org.ow2.petals.systemstate.generated.Component ret = impl.getComponentStateHolder(name);
        return ret;
    }

    public SharedLibrary createSharedLibraryStateHolder(String name, String version, String location)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        SharedLibrary ret = impl.createSharedLibraryStateHolder(name, version, location);
        return ret;
    }

    public List<org.ow2.petals.systemstate.generated.Component> getComponentStateHolders() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        List<org.ow2.petals.systemstate.generated.Component> ret = impl.getComponentStateHolders();
        return ret;
    }

    public List<ServiceAssembly> getServiceAssemblyStateHolders() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        List<ServiceAssembly> ret = impl.getServiceAssemblyStateHolders();
        return ret;
    }

    public org.ow2.petals.systemstate.generated.Component deleteComponentStateHolder(String name)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        org.ow2.petals.systemstate.generated.Component ret = impl.deleteComponentStateHolder(name);
        return ret;
    }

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

    public ServiceAssembly deleteServiceAssemblyStateHolder(String name) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        ServiceAssembly ret = impl.deleteServiceAssemblyStateHolder(name);
        return ret;
    }

    public SharedLibrary getSharedLibraryStateHolder(String name, String version) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        SharedLibrary ret = impl.getSharedLibraryStateHolder(name, version);
        return ret;
    }

    public org.ow2.petals.systemstate.generated.Component createComponentStateHolder(String name, String installer)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        org.ow2.petals.systemstate.generated.Component ret = impl.createComponentStateHolder(name, installer);
        return ret;
    }

    public ServiceAssembly createServiceAssemblyStateHolder(String name, String serviceUnitList)
            throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        ServiceAssembly ret = impl.createServiceAssemblyStateHolder(name, serviceUnitList);
        return ret;
    }

    public SharedLibrary deleteSharedLibraryStateHolder(String name, String componentName) throws SystemStateException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        SharedLibrary ret = impl.deleteSharedLibraryStateHolder(name, componentName);
        return ret;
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
        ServiceAssembly ret = impl.getServiceAssemblyStateHolder(name);
        return ret;
    }

    public List<SharedLibrary> getSharedLibraryStateHolders() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        List<SharedLibrary> ret = impl.getSharedLibraryStateHolders();
        return ret;
    }

    public List<SharedLibrary> getSharedLibraryStateHolders(String componentName) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        List<SharedLibrary> ret = impl.getSharedLibraryStateHolders(componentName);
        return ret;
    }

    public boolean isComponentInstalled(final String name) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        boolean ret = impl.isComponentInstalled(name);
        return ret;
    }

}
