/*
 * Relays the three monitoring calls to the bound monitoring object: recording an exchange for a
 * component, and reading the total or per-component count. Each call first checks that an object
 * is bound and otherwise throws NullPointerException, so nothing is counted or read against a
 * missing target.
 */
package org.ow2.petals.microkernel.transport.local.monitoring;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the LocalTransporterMonitoring component, delegating to the bound
 * implementation.
 */
public class LocalTransporterMonitoringFcItf extends BasicComponentInterface implements LocalTransporterMonitoring {

    /**
     * The only state: the target of every call, set through setFcItfImpl.
     */
    private LocalTransporterMonitoring impl;

    public LocalTransporterMonitoringFcItf() {
        super();
    }

    public LocalTransporterMonitoringFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast rejects objects that do not implement LocalTransporterMonitoring; null unbinds.
        this.impl = (LocalTransporterMonitoring) fcItfImpl;
    }

    public void addExchange(final String componentName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.addExchange(componentName);
    }

    public long getExchangeCount() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getExchangeCount();
    }

    public long getExchangeCount(final String componentName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The component name is passed on as is; how an unknown name is counted is decided by the
        // target.
        return this.impl.getExchangeCount(componentName);
    }
}
