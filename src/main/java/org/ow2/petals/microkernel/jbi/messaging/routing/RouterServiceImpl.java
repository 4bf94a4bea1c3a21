/*
 * Moves exchanges both ways. sendInNMR runs every sender module over the exchange with one shared
 * context map, then sends it through the transporter they chose, counting the call in pending.
 * onExchange hands an incoming exchange to the context registered under its destination component
 * name. stopTraffic followed by waitEndOfPendingExchange refuses new sends and waits for those in
 * flight.
 */
package org.ow2.petals.microkernel.jbi.messaging.routing;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModule;
import org.ow2.petals.microkernel.transport.TransportListener;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Router of the container: sends the exchanges of its components through the
 * sender modules and the chosen transporter, and delivers the exchanges it
 * receives to their component.
 */
public class RouterServiceImpl extends FractalComponent implements RouterService, TransportListener {

    private boolean stopped;

    /** The exchanges that the router is sending. */
    private int pending;

    private final Map<String, PetalsComponentContext> components = new ConcurrentHashMap<String, PetalsComponentContext>();

    public RouterServiceImpl() {
        super("transporter-local", "transporter-tcp", "configuration");
    }

    public synchronized void stopTraffic() {
        this.stopped = true;
    }

    public void removeComponent(final PetalsComponentContext component) throws RoutingException {
        // The two-argument remove drops the entry only when the name maps to this very context;
        // any other case throws.
        if (!this.components.remove(component.getComponentName(), component)) {
            throw new RoutingException("The component " + component.getComponentName() + " is not known by the router");
        }
    }

    /**
     * Runs the sender modules (endpoint resolution, choice of the transporter)
     * and hands the exchange to the chosen transporter.
     */
    public void sendInNMR(final PetalsMessageExchange messageExchange) throws RoutingException {
        synchronized (this) {
            if (this.stopped) {
                throw new RoutingException("The traffic of the router is stopped");
            }
            // Checking stopped and counting the send under one lock means a send is either refused
            // or already counted when waitEndOfPendingExchange reads pending.
            this.pending++;
        }
        try {
            final Map<String, Object> context = new HashMap<String, Object>();
            // Modules run in the order lookupCollection gives and share context. The value they
            // leave under TRANSPORTER picks the transporter, so "tcp" looks up "transporter-tcp",
            // and no value gives "transporter-null".
            for (final SenderModule module : this.<SenderModule> lookupCollection("sendermodule-")) {
                module.process(messageExchange, context);
            }
            ((Transporter) lookupFc("transporter-" + context.get(SenderModule.TRANSPORTER))).send(messageExchange,
                    messageExchange.getDestinationContainerName());
        } finally {
            // Runs even when a module or the transporter throws, and notifyAll wakes
            // waitEndOfPendingExchange to recheck pending.
            synchronized (this) {
                this.pending--;
                notifyAll();
            }
        }
    }

    public synchronized boolean waitEndOfPendingExchange(final long maxWaitTime) {
        final long end = System.currentTimeMillis() + maxWaitTime;
        try {
            // left is recomputed from the fixed deadline after each wake. With maxWaitTime 500 and
            // a wake at 200 ms while a send is still pending, it waits about 300 ms more. The left
            // > 0 test also keeps wait(0), which has no time limit, from running.
            for (long left = maxWaitTime; this.pending > 0 && left > 0; left = end - System.currentTimeMillis()) {
                wait(left);
            }
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this.pending == 0;
    }

    public void addComponent(final PetalsComponentContext component) throws RoutingException {
        if (this.components.putIfAbsent(component.getComponentName(), component) != null) {
            throw new RoutingException("The component " + component.getComponentName() + " is already known by the router");
        }
    }

    /** Delivers an exchange to its provider's component if it is a request, else to its consumer's. */
    public void onExchange(final PetalsMessageExchange exchange) {
        final PetalsComponentContext component = this.components.get(exchange.getDestinationComponentName());
        if (component == null) {
            throw new IllegalStateException("No component " + exchange.getDestinationComponentName()
                    + " in the router for " + exchange);
        }
        component.deliver(exchange);
    }
}
