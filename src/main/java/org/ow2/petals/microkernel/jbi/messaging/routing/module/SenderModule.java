package org.ow2.petals.microkernel.jbi.messaging.routing.module;

import java.util.Map;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

/**
 * Step of the router on the way of an exchange that a component sends.
 */
public interface SenderModule {

    String TRANSPORTER = "transporter";

    String LOCAL = "local";

    String TCP = "tcp";

    void process(PetalsMessageExchange exchange, Map<String, Object> context) throws RoutingException;
}
