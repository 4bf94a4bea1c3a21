/*
 * Forwards every ServiceAssemblyLifeCycle call made on a Fractal component interface to a delegate
 * object held in a single field. The delegate is supplied through setFcItfImpl. Until that happens
 * with a non-null object, each lifecycle, state or service-unit method throws NullPointerException
 * before doing anything else. Arguments, return values and checked JBIException pass straight
 * through, so callers see exactly what the delegate does. The class keeps no other state and
 * imposes no order of calls of its own.
 */
package org.ow2.petals.microkernel.api.container;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * The class implementing the component interface for ServiceAssemblyLifeCycle
 * 
 */
public class ServiceAssemblyLifeCycleFcItf extends BasicComponentInterface implements ServiceAssemblyLifeCycle {

    /**
     * Delegate that receives every forwarded call; it is null until setFcItfImpl stores one, and
     * every method below reads it.
     */
    private ServiceAssemblyLifeCycle impl;

    /**
     * No-argument constructor that sets no owner, name, type or delegate itself, so setFcItfImpl
     * must still be called before any forwarded method is used.
     */
    public ServiceAssemblyLifeCycleFcItf() {
    }

    /**
     * Hands owner, name, type, internal flag and interceptor unchanged to BasicComponentInterface;
     * the delegate still starts as null.
     */
    public ServiceAssemblyLifeCycleFcItf(Component owner, String name, Type type, boolean isInternal,
            Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    /**
     * Returns the stored delegate typed as Object, or null when none has been set.
     */
    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * The cast means an object that is not a ServiceAssemblyLifeCycle fails with
     * ClassCastException before assignment, so the previous delegate stays in place. Null is
     * accepted and makes every later forwarded call throw NullPointerException.
     */
    public void setFcItfImpl(Object impl) {
        this.impl = (ServiceAssemblyLifeCycle) impl;
    }

    public java.util.List<java.lang.String> init()
            throws javax.jbi.JBIException {

        // This guard is repeated at the top of each forwarding method, so a call with no delegate
        // fails with this descriptive message instead of a bare dereference.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        // Returns the delegate's list reference as is, and any JBIException the delegate throws
        // propagates unchanged.
        return impl.init();
    }

    public java.util.List<java.lang.String> start()
            throws javax.jbi.JBIException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.start();
    }

    public void shutDown()
            throws javax.jbi.JBIException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        impl.shutDown();
    }

    public void stop()
            throws javax.jbi.JBIException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        impl.stop();
    }

    /**
     * The three state queries each go to the delegate separately, so their answers are never
     * cached or combined here.
     */
    public boolean isStartedState() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isStartedState();
    }

    public boolean isStoppedState() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isStoppedState();
    }

    public boolean isShutdownState() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isShutdownState();
    }

    public java.util.Collection<org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle> getServiceUnitLifeCycles() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getServiceUnitLifeCycles();
    }

    /**
     * The service unit argument is passed through without any null or duplicate check in this
     * wrapper.
     */
    public void registerSU(
            org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle _FcArg0)
            throws javax.jbi.JBIException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        impl.registerSU(_FcArg0);
    }

    public void unregisterSU(
            org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.unregisterSU(_FcArg0);
    }

    public String getCurrentState() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getCurrentState();
    }

    public org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly getServiceAssembly() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getServiceAssembly();
    }

    /**
     * This overload takes the assembly descriptor and forwards to the delegate's matching init
     * overload, never to the no-argument init.
     */
    public void init(
            org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly _FcArg0)
            throws javax.jbi.JBIException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.init(_FcArg0);
    }

}
