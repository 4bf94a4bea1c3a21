package org.ow2.petals.microkernel.api.jbi.component;

import javax.jbi.component.ComponentContext;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;

/**
 * Component context of an installed component, through which the router
 * delivers the exchanges addressed to it.
 */
public interface PetalsComponentContext extends ComponentContext {

    void deliver(PetalsMessageExchange exchange);
}
