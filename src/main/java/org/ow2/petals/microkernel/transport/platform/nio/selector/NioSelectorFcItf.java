/*
 * Forwards channel registrations to the selector implementation set through setFcItfImpl, and
 * throws a NullPointerException when none has been set.
 */
package org.ow2.petals.microkernel.transport.platform.nio.selector;

import java.io.IOException;
import java.nio.channels.SelectableChannel;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the NioSelector component, delegating to the bound
 * implementation.
 */
public class NioSelectorFcItf extends BasicComponentInterface implements NioSelector {

    private NioSelector impl;

    public NioSelectorFcItf() {
        super();
    }

    public NioSelectorFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // An object that is not a NioSelector fails here with a ClassCastException.
        this.impl = (NioSelector) fcItfImpl;
    }

    public void register(final SelectableChannel channel, final int operations, final Handler handler) throws IOException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Channel, operation set and handler pass through unchanged; the client pool registers its
        // connections for reads to detect end of stream, and the server agent registers both
        // accepts and reads.
        this.impl.register(channel, operations, handler);
    }
}
