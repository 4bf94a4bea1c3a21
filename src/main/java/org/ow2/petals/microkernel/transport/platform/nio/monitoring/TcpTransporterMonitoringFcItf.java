/*
 * Forwards each monitoring call to the implementation set through setFcItfImpl: the two counters
 * bumped per exchange, the two per-container exchange counts and the two connection counts. Every
 * method first checks that this implementation is present and otherwise throws a
 * NullPointerException with a fixed message, so an interface without an implementation fails when
 * used rather than when created.
 */
package org.ow2.petals.microkernel.transport.platform.nio.monitoring;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the TcpTransporterMonitoring component, delegating to the bound
 * implementation.
 */
public class TcpTransporterMonitoringFcItf extends BasicComponentInterface implements TcpTransporterMonitoring {

    /**
     * Written by setFcItfImpl and read by getFcItfImpl; each forwarding method reads it at call
     * time, so a new implementation takes effect on the next call.
     */
    private TcpTransporterMonitoring impl;

    public TcpTransporterMonitoringFcItf() {
        super();
    }

    public TcpTransporterMonitoringFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast rejects any object that is not a TcpTransporterMonitoring with a
        // ClassCastException.
        this.impl = (TcpTransporterMonitoring) fcItfImpl;
    }

    public void addSentExchange(final String containerName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The client pool calls this once for each frame it has fully written.
        this.impl.addSentExchange(containerName);
    }

    public void addReceivedExchange(final String containerName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The server agent calls this with the sender name read from each frame, before it hands
        // the data to the receiver.
        this.impl.addReceivedExchange(containerName);
    }

    public long getSentExchangeCount(final String containerName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getSentExchangeCount(containerName);
    }

    public long getReceivedExchangeCount(final String containerName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getReceivedExchangeCount(containerName);
    }

    public int getOpenedConnectionCount() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Returns whatever count the implementation computes; nothing is cached here.
        return this.impl.getOpenedConnectionCount();
    }

    public int getAcceptedConnectionCount() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getAcceptedConnectionCount();
    }
}
