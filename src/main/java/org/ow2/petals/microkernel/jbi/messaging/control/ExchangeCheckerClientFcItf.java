/*
 * Forwards every ExchangeCheckerClient call to the target object held in impl, and fails with
 * NullPointerException while no target is set.
 */
package org.ow2.petals.microkernel.jbi.messaging.control;

import javax.jbi.messaging.MessageExchange;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;

/**
 * Fractal interface for the ExchangeCheckerClient component, delegating to the bound
 * implementation.
 */
public class ExchangeCheckerClientFcItf extends BasicComponentInterface implements ExchangeCheckerClient {

    /**
     * Target of the delegation; setFcItfImpl casts to ExchangeCheckerClient, so any other object
     * fails there with ClassCastException, while null is accepted.
     */
    private ExchangeCheckerClient impl;

    public ExchangeCheckerClientFcItf() {
        super();
    }

    public ExchangeCheckerClientFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        // The impl argument goes to the superclass constructor; in this class the impl field is
        // written only in setFcItfImpl.
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (ExchangeCheckerClient) fcItfImpl;
    }

    public boolean isExchangeWithProviderOkay(final PetalsServiceEndpoint endpoint, final MessageExchange exchange) {
        // A null target is reported with an explicit message before the call rather than through
        // the dereference.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.isExchangeWithProviderOkay(endpoint, exchange);
    }
}
