package org.ow2.petals.microkernel.transport.local;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the LocalTransporterImpl component.
 */
public class LocalTransporterImpl extends FractalComponent implements Transporter {

    public LocalTransporterImpl() {
        super("transportlistener", "localtransportermonitoring");
    }

    public void send(final PetalsMessageExchange exchange, final String containerName) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
