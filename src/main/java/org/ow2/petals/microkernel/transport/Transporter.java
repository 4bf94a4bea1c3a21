package org.ow2.petals.microkernel.transport;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

/**
 * Carries a message exchange to the container that must receive it.
 */
public interface Transporter {

    void send(PetalsMessageExchange exchange, String containerName) throws RoutingException;
}
