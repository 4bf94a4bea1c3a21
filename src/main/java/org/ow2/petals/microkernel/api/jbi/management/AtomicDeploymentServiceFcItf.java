/*
 * Delegates the AtomicDeploymentService operations to an object set through setFcItfImpl: deploy
 * from a URL, then undeploy, start, stop and shutdown by name. Each method throws
 * NullPointerException if no delegate is set. Otherwise it returns the delegate's boolean and lets
 * PetalsException propagate unchanged.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * The class implementing the component interface for AtomicDeploymentService
 * 
 */
public class AtomicDeploymentServiceFcItf extends BasicComponentInterface implements AtomicDeploymentService {

    /**
     * Delegate used by all five operations; it is null until setFcItfImpl stores one.
     */
    private AtomicDeploymentService impl;

    public AtomicDeploymentServiceFcItf() {
    }

    public AtomicDeploymentServiceFcItf(Component owner, String name, Type type, boolean isInternal,
            Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * Objects that are not AtomicDeploymentService fail the cast with ClassCastException and leave
     * the previous delegate. Null is stored and disables the operations.
     */
    public void setFcItfImpl(Object impl) {
        this.impl = (AtomicDeploymentService) impl;
    }

    /**
     * The URL is forwarded as given, and the outcome comes only from the delegate's boolean or
     * exception.
     */
    public boolean deploy(
            java.net.URL _FcArg0)
            throws org.ow2.petals.basisapi.exception.PetalsException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.deploy(_FcArg0);
    }

    /**
     * Takes the string key the delegate uses for a deployed item and forwards it unchanged.
     */
    public boolean undeploy(java.lang.String _FcArg0)
            throws org.ow2.petals.basisapi.exception.PetalsException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.undeploy(_FcArg0);
    }

    /**
     * Start, stop and shutdown forward the same kind of string key; this wrapper enforces no
     * ordering among them.
     */
    public boolean start(java.lang.String _FcArg0)
            throws org.ow2.petals.basisapi.exception.PetalsException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.start(_FcArg0);
    }

    public boolean stop(java.lang.String _FcArg0)
            throws org.ow2.petals.basisapi.exception.PetalsException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.stop(_FcArg0);
    }

    public boolean shutdown(java.lang.String _FcArg0)
            throws org.ow2.petals.basisapi.exception.PetalsException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.shutdown(_FcArg0);
    }

}
