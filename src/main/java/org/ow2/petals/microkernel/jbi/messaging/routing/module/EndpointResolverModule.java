package org.ow2.petals.microkernel.jbi.messaging.routing.module;

import java.util.Map;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the EndpointResolverModule component.
 */
public class EndpointResolverModule extends FractalComponent implements SenderModule {

    public EndpointResolverModule() {
        super("configuration", "topology", "endpointDirectory", "checker");
    }

    public void process(final PetalsMessageExchange exchange, final Map<String, Object> context) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
