package org.ow2.petals.microkernel.transport.platform.nio;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the NioTransporterImpl component.
 */
public class NioTransporterImpl extends FractalComponent implements Transporter, NioReceiver {

    public NioTransporterImpl() {
        super("transportlistener", "configuration", "router", "clientsPool", "transportermonitoring");
    }

    public void send(final PetalsMessageExchange exchange, final String containerName) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void receive(final String containerName, final byte[] data) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
