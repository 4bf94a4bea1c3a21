package org.ow2.petals.microkernel.jbi.messaging.control;

import javax.jbi.messaging.MessageExchange;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the JMXExchangeCheckerClientImpl component.
 */
public class JMXExchangeCheckerClientImpl extends FractalComponent implements ExchangeCheckerClient {

    public JMXExchangeCheckerClientImpl() {
        super("jmx", "configuration", "admin");
    }

    public boolean isExchangeWithProviderOkay(final PetalsServiceEndpoint endpoint, final MessageExchange exchange) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
