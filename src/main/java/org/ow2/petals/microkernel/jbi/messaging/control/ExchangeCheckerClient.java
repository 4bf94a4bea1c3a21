package org.ow2.petals.microkernel.jbi.messaging.control;

import javax.jbi.messaging.MessageExchange;

import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;

/**
 * Asks the container of an endpoint whether its component accepts an exchange.
 */
public interface ExchangeCheckerClient {

    boolean isExchangeWithProviderOkay(PetalsServiceEndpoint endpoint, MessageExchange exchange);
}
