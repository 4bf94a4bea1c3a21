/*
 * Forwards the port and accepted-connection queries to the server implementation set through
 * setFcItfImpl; each query throws a NullPointerException while none is set.
 */
package org.ow2.petals.microkernel.transport.platform.nio.selector;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the NioServer component, delegating to the bound
 * implementation.
 */
public class NioServerFcItf extends BasicComponentInterface implements NioServer {

    private NioServer impl;

    public NioServerFcItf() {
        super();
    }

    public NioServerFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast fails with a ClassCastException for any object that is not a NioServer.
        this.impl = (NioServer) fcItfImpl;
    }

    public int getPort() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The server agent's port stays 0 until one of its startFc calls has bound the channel, so
        // 0 means it has never listened.
        return this.impl.getPort();
    }

    public int getAcceptedConnectionCount() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Counts every connection the server agent has accepted, including ones that have since
        // closed.
        return this.impl.getAcceptedConnectionCount();
    }
}
