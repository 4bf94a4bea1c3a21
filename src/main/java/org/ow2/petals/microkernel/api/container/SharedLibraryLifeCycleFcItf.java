/*
 * Delegates the SharedLibraryLifeCycle operations to an object stored through setFcItfImpl:
 * loading, unloading, component registration, state queries and initialization. Each call first
 * checks that a delegate exists and throws NullPointerException otherwise. It then forwards its
 * arguments and returns the delegate's result untouched, letting PetalsException from
 * loadSharedLibrary propagate.
 */
package org.ow2.petals.microkernel.api.container;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * The class implementing the component interface for SharedLibraryLifeCycle
 * 
 */
public class SharedLibraryLifeCycleFcItf extends BasicComponentInterface implements SharedLibraryLifeCycle {

    /**
     * Delegate for all calls; it starts null and is replaced only through setFcItfImpl.
     */
    private SharedLibraryLifeCycle impl;

    /**
     * Leaves the delegate unset, so setFcItfImpl must run before any forwarded method.
     */
    public SharedLibraryLifeCycleFcItf() {
    }

    public SharedLibraryLifeCycleFcItf(Component owner, String name, Type type, boolean isInternal,
            Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * The cast rejects objects that are not SharedLibraryLifeCycle with ClassCastException and
     * keeps the old delegate. Null is stored as given and disables every forwarding method.
     */
    public void setFcItfImpl(Object impl) {
        this.impl = (SharedLibraryLifeCycle) impl;
    }

    /**
     * Throws NullPointerException with a descriptive message when no delegate is set; every method
     * below repeats this same guard.
     */
    public void unLoadSharedLibrary() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.unLoadSharedLibrary();
    }

    public void loadSharedLibrary()
            throws org.ow2.petals.basisapi.exception.PetalsException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.loadSharedLibrary();
    }

    /**
     * The component name is forwarded as given, and any null or duplicate handling is up to the
     * delegate rather than this wrapper.
     */
    public void registerComponent(
            java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.registerComponent(_FcArg0);
    }

    public void unregisterComponent(
            java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.unregisterComponent(_FcArg0);
    }

    /**
     * State queries return the delegate's answer directly, so nothing here can drift from the
     * delegate's own state.
     */
    public boolean isLoaded() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isLoaded();
    }

    public java.util.List<java.lang.String> getRegisteredComponents() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getRegisteredComponents();
    }

    public java.lang.String getState() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getState();
    }

    public org.ow2.petals.microkernel.api.container.SharedLibraryBean getSharedLibraryBean() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getSharedLibraryBean();
    }

    /**
     * Forwards the descriptor, the URL array and the flag in their original order. The array
     * reference itself is passed, with no copy made here.
     */
    public void init(
            org.ow2.petals.jbi.descriptor.original.generated.Jbi.SharedLibrary _FcArg0,
            java.net.URL[] _FcArg1, boolean _FcArg2)
            {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.init(_FcArg0, _FcArg1, _FcArg2);
    }

}
