/*
 * Forwards each ClassLoaderService call to the implementation held in impl, which setFcItfImpl
 * sets. Every method first checks impl. While it is null, each call throws a NullPointerException
 * saying the interface is unbound, and the arguments go nowhere. Return values and
 * PetalsExceptions from the implementation pass through unchanged.
 */
package org.ow2.petals.microkernel.system.classloader;

import java.net.URL;
import java.util.List;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Fractal interface for the ClassLoaderService component, delegating to the bound
 * implementation.
 */
public class ClassLoaderServiceFcItf extends BasicComponentInterface implements ClassLoaderService {

    /**
     * The service every call is forwarded to. It is null until set, and the methods check it on
     * each call.
     */
    private ClassLoaderService impl;

    public ClassLoaderServiceFcItf() {
        super();
    }

    public ClassLoaderServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast fails at once for an object that is not a ClassLoaderService. Null is allowed
        // and returns every call to the unbound failure.
        this.impl = (ClassLoaderService) fcItfImpl;
    }

    public ClassLoader createSharedLibraryClassLoader(final String sharedLibraryId, final URL[] classPath, final boolean parentFirst) throws PetalsException {
        // The check comes first, so the shared library's class path is never seen by an
        // implementation while unbound.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.createSharedLibraryClassLoader(sharedLibraryId, classPath, parentFirst);
    }

    public ClassLoader createComponentClassLoader(final String componentName, final URL[] classPath, final List<String> sharedLibraryIds, final boolean parentFirst) throws PetalsException {
        // The same binding check applies before the component's class path and shared-library ids
        // are passed on.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.createComponentClassLoader(componentName, classPath, sharedLibraryIds, parentFirst);
    }

    public ClassLoader getComponentClassLoader(final String componentName) {
        // This lookup throws no PetalsException, but an unbound interface still throws the
        // NullPointerException.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getComponentClassLoader(componentName);
    }

    public void deleteSharedLibraryClassLoader(final String sharedLibraryId) {
        // The shared library's loader is deleted only when an implementation is bound. Otherwise
        // the call throws.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.deleteSharedLibraryClassLoader(sharedLibraryId);
    }

    public void deleteComponentClassLoader(final String componentName) {
        // The component's loader is deleted only through a bound implementation. Unbound, the call
        // throws before anything is removed.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.deleteComponentClassLoader(componentName);
    }
}
