/*
 * Stands in front of a client pool implementation: each call checks that an implementation has
 * been set through setFcItfImpl, then forwards the same arguments to it, so callers get the pool's
 * result or exception unchanged.
 */
package org.ow2.petals.microkernel.transport.platform.nio.client;

import java.io.IOException;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the NioClientObjectPool component, delegating to the bound
 * implementation.
 */
public class NioClientObjectPoolFcItf extends BasicComponentInterface implements NioClientObjectPool {

    private NioClientObjectPool impl;

    public NioClientObjectPoolFcItf() {
        super();
    }

    public NioClientObjectPoolFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * The cast fails with a ClassCastException for an object that is not a NioClientObjectPool;
     * null is accepted and makes every later call throw.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (NioClientObjectPool) fcItfImpl;
    }

    public void send(final String containerName, final byte[] data) throws IOException {
        // A missing implementation is reported as a NullPointerException before forwarding, never
        // as an IOException.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.send(containerName, data);
    }

    public int getOpenedConnectionCount() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getOpenedConnectionCount();
    }
}
