/*
 * Stands in for a TransportListener: onExchange forwards each exchange to the current target and
 * throws NullPointerException when none is bound.
 */
package org.ow2.petals.microkernel.transport;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;

/**
 * Fractal interface for the TransportListener component, delegating to the bound
 * implementation.
 */
public class TransportListenerFcItf extends BasicComponentInterface implements TransportListener {

    /**
     * Null until setFcItfImpl sets it; the factories shown pass null as the initial target for
     * client interfaces of this type.
     */
    private TransportListener impl;

    public TransportListenerFcItf() {
        super();
    }

    public TransportListenerFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // Passing null unbinds the interface; an object of another type fails the cast.
        this.impl = (TransportListener) fcItfImpl;
    }

    public void onExchange(final PetalsMessageExchange exchange) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.onExchange(exchange);
    }
}
