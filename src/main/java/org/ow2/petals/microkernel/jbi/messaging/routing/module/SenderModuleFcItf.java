/*
 * Forwards each SenderModule call to the object set through setFcItfImpl, so the same interface
 * object can be rebound to another module. A call while nothing is set fails with a
 * NullPointerException explaining that the interface is unbound, and never reaches a module.
 */
package org.ow2.petals.microkernel.jbi.messaging.routing.module;

import java.util.Map;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

/**
 * Fractal interface for the SenderModule component, delegating to the bound
 * implementation.
 */
public class SenderModuleFcItf extends BasicComponentInterface implements SenderModule {

    /**
     * The object calls are forwarded to. It is null until set, and every call checks it first.
     */
    private SenderModule impl;

    public SenderModuleFcItf() {
        super();
    }

    public SenderModuleFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast makes an object that is not a SenderModule fail here with ClassCastException
        // rather than at the first call. Passing null is accepted and makes later calls fail.
        this.impl = (SenderModule) fcItfImpl;
    }

    public void process(final PetalsMessageExchange exchange, final Map<String, Object> context) throws RoutingException {
        // A missing binding is reported here before the module is reached, so the exchange and
        // context go nowhere.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.process(exchange, context);
    }
}
