/*
 * Passes each received frame's sender name and data to the receiver implementation set through
 * setFcItfImpl, or throws a NullPointerException if none is set.
 */
package org.ow2.petals.microkernel.transport.platform.nio.server;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the NioReceiver component, delegating to the bound
 * implementation.
 */
public class NioReceiverFcItf extends BasicComponentInterface implements NioReceiver {

    private NioReceiver impl;

    public NioReceiverFcItf() {
        super();
    }

    public NioReceiverFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // An object that is not a NioReceiver fails here with a ClassCastException.
        this.impl = (NioReceiver) fcItfImpl;
    }

    public void receive(final String containerName, final byte[] data) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The server agent's read handler calls this once per complete frame and waits for it to
        // return before decoding the next frame.
        this.impl.receive(containerName, data);
    }
}
