/*
 * Forwards send calls for a Transporter to the bound object, lets its RoutingException through
 * unchanged, and throws NullPointerException while no target is set.
 */
package org.ow2.petals.microkernel.transport;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

/**
 * Fractal interface for the Transporter component, delegating to the bound
 * implementation.
 */
public class TransporterFcItf extends BasicComponentInterface implements Transporter {

    /**
     * Used as the server interface of both transporter factories, which pass their content as its
     * target.
     */
    private Transporter impl;

    public TransporterFcItf() {
        super();
    }

    public TransporterFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // A null argument leaves the interface unbound, so a later send fails with the
        // NullPointerException below.
        this.impl = (Transporter) fcItfImpl;
    }

    public void send(final PetalsMessageExchange exchange, final String containerName) throws RoutingException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.send(exchange, containerName);
    }
}
