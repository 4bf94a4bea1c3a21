/*
 * Declares the router's operations: adding and removing component contexts, sending a
 * PetalsMessageExchange into the NMR, stopping traffic, and a wait for pending exchanges that is
 * bounded by maxWaitTime and reports a boolean.
 */
package org.ow2.petals.microkernel.api.jbi.messaging;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

/**
 * Fractal interface "RouterService" of the Petals container.
 */
public interface RouterService {

    void stopTraffic();

    void removeComponent(PetalsComponentContext component) throws RoutingException;

    void sendInNMR(PetalsMessageExchange messageExchange) throws RoutingException;

    boolean waitEndOfPendingExchange(long maxWaitTime);

    void addComponent(PetalsComponentContext component) throws RoutingException;
}
