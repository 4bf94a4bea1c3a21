/*
 * Writes LOCAL into the context under TRANSPORTER when the exchange's destination container is
 * this container, and TCP otherwise. Later steps read this entry to pick a transporter.
 */
package org.ow2.petals.microkernel.jbi.messaging.routing.module;

import java.util.Map;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Chooses the local transporter for an exchange that stays in this container,
 * the TCP one otherwise.
 */
public class TransportResolverModule extends FractalComponent implements SenderModule {

    public TransportResolverModule() {
        super("configuration");
    }

    public void process(final PetalsMessageExchange exchange, final Map<String, Object> context) {
        // The comparison is called on the configured name, so a null destination gives TCP rather
        // than failing. For example, with this container named c1, a destination of c1 gives
        // "local", while c2 or null gives "tcp".
        final String local = ((ConfigurationService) lookupFc("configuration")).getContainerConfiguration().getName();
        context.put(TRANSPORTER, local.equals(exchange.getDestinationContainerName()) ? LOCAL : TCP);
    }
}
