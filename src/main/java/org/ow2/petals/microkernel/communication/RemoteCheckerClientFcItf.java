/*
 * Interface object that forwards ping to the RemoteCheckerClient set through setFcItfImpl,
 * throwing NullPointerException while none is bound.
 */
package org.ow2.petals.microkernel.communication;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the RemoteCheckerClient component, delegating to the bound
 * implementation.
 */
public class RemoteCheckerClientFcItf extends BasicComponentInterface implements RemoteCheckerClient {

    private RemoteCheckerClient impl;

    public RemoteCheckerClientFcItf() {
        super();
    }

    public RemoteCheckerClientFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * An argument that is not a RemoteCheckerClient fails the cast with ClassCastException.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (RemoteCheckerClient) fcItfImpl;
    }

    public boolean ping(final String containerName) {
        // The unbound check runs on every ping, before the container name is passed on.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The boolean comes straight from the implementation, unchanged.
        return this.impl.ping(containerName);
    }
}
