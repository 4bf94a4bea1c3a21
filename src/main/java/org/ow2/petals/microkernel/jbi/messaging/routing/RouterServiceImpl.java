package org.ow2.petals.microkernel.jbi.messaging.routing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.transport.TransportListener;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Router of the container: sends the exchanges of its components through the
 * sender modules and the chosen transporter, and delivers the exchanges it
 * receives to their component.
 */
public class RouterServiceImpl extends FractalComponent implements RouterService, TransportListener {

    private final Map<String, PetalsComponentContext> components = new ConcurrentHashMap<String, PetalsComponentContext>();

    public RouterServiceImpl() {
        super("transporter-local", "transporter-tcp", "configuration");
    }

    public void stopTraffic() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void removeComponent(final PetalsComponentContext component) throws RoutingException {
        if (!this.components.remove(component.getComponentName(), component)) {
            throw new RoutingException("The component " + component.getComponentName() + " is not known by the router");
        }
    }

    public void sendInNMR(final PetalsMessageExchange messageExchange) throws RoutingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean waitEndOfPendingExchange(final long maxWaitTime) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void addComponent(final PetalsComponentContext component) throws RoutingException {
        if (this.components.putIfAbsent(component.getComponentName(), component) != null) {
            throw new RoutingException("The component " + component.getComponentName() + " is already known by the router");
        }
    }

    public void onExchange(final PetalsMessageExchange exchange) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
