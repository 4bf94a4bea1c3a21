/*
 * Delegates the AdminService operations to one object installed through setFcItfImpl: exchange
 * permission checks for components, lookups of component and system-service ObjectNames, engine
 * and binding tests, and access to the MBean server, MBean names and system information. Each
 * method throws NullPointerException when no delegate is installed. Otherwise it forwards its
 * arguments in order and returns the delegate's result. Only the two exchange checks declare
 * JBIException, which passes through uncaught.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import javax.jbi.JBIException;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * The class implementing the component interface for AdminService
 * 
 */
public class AdminServiceFcItf extends BasicComponentInterface implements AdminService {

    /**
     * Delegate behind every method; it is null until setFcItfImpl installs one.
     */
    private AdminService impl;

    /**
     * Sets neither the delegate nor the interface metadata itself, so setFcItfImpl is required
     * before use.
     */
    public AdminServiceFcItf() {
    }

    /**
     * Passes all five values unchanged to BasicComponentInterface; the delegate is still unset
     * afterwards.
     */
    public AdminServiceFcItf(Component owner, String name, Type type, boolean isInternal,
            Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * A non-AdminService object fails the cast with ClassCastException and leaves the previous
     * delegate. A null argument is stored and makes later calls throw NullPointerException.
     */
    public void setFcItfImpl(Object impl) {
        this.impl = (AdminService) impl;
    }

    /**
     * The component name, endpoint and exchange reach the delegate in the same positions, and the
     * boolean decision is entirely the delegate's.
     */
    public boolean isExchangeWithConsumerOkayForComponent(
            java.lang.String _FcArg0, javax.jbi.servicedesc.ServiceEndpoint _FcArg1,
            javax.jbi.messaging.MessageExchange _FcArg2)
            throws JBIException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isExchangeWithConsumerOkayForComponent(_FcArg0, _FcArg1, _FcArg2);
    }

    /**
     * Provider-side counterpart of the consumer check, guarded and forwarded the same way.
     */
    public boolean isExchangeWithProviderOkayForComponent(
            java.lang.String _FcArg0, javax.jbi.servicedesc.ServiceEndpoint _FcArg1,
            javax.jbi.messaging.MessageExchange _FcArg2)
            throws JBIException {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isExchangeWithProviderOkayForComponent(_FcArg0, _FcArg1, _FcArg2);
    }

    /**
     * Returns the delegate's array reference itself; this wrapper neither copies nor filters it.
     */
    public javax.management.ObjectName[] getBindingComponents() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getBindingComponents();
    }

    public javax.management.ObjectName[] getEngineComponents() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getEngineComponents();
    }

    public javax.management.ObjectName[] getSystemServices() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getSystemServices();
    }

    /**
     * The name is forwarded unchecked, so a null name reaches the delegate as null.
     */
    public javax.management.ObjectName getComponentByName(
            java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getComponentByName(_FcArg0);
    }

    /**
     * Engine and binding tests are forwarded independently, and neither answer is cached here.
     */
    public boolean isEngine(java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isEngine(_FcArg0);
    }

    public boolean isBinding(java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isBinding(_FcArg0);
    }

    public javax.management.ObjectName getSystemService(
            java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getSystemService(_FcArg0);
    }

    /**
     * Returns the delegate's MBean server reference directly; the only check is for a missing
     * delegate.
     */
    public javax.management.MBeanServer getMBeanServer() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getMBeanServer();
    }

    public javax.jbi.management.MBeanNames getMBeanNames() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getMBeanNames();
    }

    public java.lang.String getSystemInfo() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getSystemInfo();
    }

}
