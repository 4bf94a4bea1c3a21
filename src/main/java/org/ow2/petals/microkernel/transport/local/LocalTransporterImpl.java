/*
 * Delivers an exchange at once to the bound TransportListener, in the caller's thread, then counts
 * the delivery against the destination component. The containerName argument is not used. When the
 * listener throws, the exception is rethrown as a RoutingException and the delivery is not
 * counted.
 */
package org.ow2.petals.microkernel.transport.local;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.transport.TransportListener;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoring;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Carries the exchanges that stay in this container: hands them to the router
 * in the sender's thread.
 */
public class LocalTransporterImpl extends FractalComponent implements Transporter {

    public LocalTransporterImpl() {
        super("transportlistener", "localtransportermonitoring");
    }

    public void send(final PetalsMessageExchange exchange, final String containerName) throws RoutingException {
        // Read before delivery, so the count uses the destination as it was at send time.
        final String receiver = exchange.getDestinationComponentName();
        try {
            ((TransportListener) lookupFc("transportlistener")).onExchange(exchange);
        } catch (final RuntimeException e) {
            // Wrapped as a checked exception with the same message; the count below is skipped.
            throw new RoutingException(e.getMessage(), e);
        }
        ((LocalTransporterMonitoring) lookupFc("localtransportermonitoring")).addExchange(receiver);
    }
}
