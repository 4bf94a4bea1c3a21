package org.ow2.petals.microkernel.jbi.messaging.routing;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.transport.TransportListener;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the RouterServiceImpl component.
 */
public class RouterServiceImpl extends FractalComponent implements RouterService, TransportListener {

    public RouterServiceImpl() {
        super("transporter-local", "transporter-tcp", "configuration");
    }

    public void stopTraffic() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeComponent(final PetalsComponentContext component) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void sendInNMR(final PetalsMessageExchange messageExchange) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean waitEndOfPendingExchange(final long maxWaitTime) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void addComponent(final PetalsComponentContext component) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void onExchange(final PetalsMessageExchange exchange) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
