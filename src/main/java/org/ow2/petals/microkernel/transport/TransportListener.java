package org.ow2.petals.microkernel.transport;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;

/**
 * Receives the message exchanges that a transporter delivers to this container.
 */
public interface TransportListener {

    void onExchange(PetalsMessageExchange exchange);
}
