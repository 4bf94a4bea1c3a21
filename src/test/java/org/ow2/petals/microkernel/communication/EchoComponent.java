/*
 * Echo component for the tests. init keeps the context, start activates the endpoint and starts a
 * thread that accepts exchanges from the delivery channel, stop deactivates the endpoint and
 * interrupts that thread, and shutDown drops the context. The calls must come in that order;
 * calling start before init fails on the null context.
 */
package org.ow2.petals.microkernel.communication;

import javax.jbi.JBIException;
import javax.jbi.component.ComponentContext;
import javax.jbi.messaging.DeliveryChannel;
import javax.jbi.messaging.ExchangeStatus;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.messaging.MessagingException;
import javax.jbi.messaging.NormalizedMessage;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.ow2.petals.microkernel.jbi.management.installation.SampleComponent;

/**
 * A JBI component that the tests install: when started it provides the Echo
 * service under an endpoint named after itself, and answers each InOut with
 * its in message.
 */
public class EchoComponent extends SampleComponent implements Runnable {

    public static final QName SERVICE = new QName("urn:test", "Echo");

    private ComponentContext context;

    private ServiceEndpoint endpoint;

    private Thread thread;

    public void init(final ComponentContext componentContext) {
        this.context = componentContext;
    }

    public void start() throws JBIException {
        // The endpoint name is the component name, so each installed copy has its own endpoint.
        this.endpoint = this.context.activateEndpoint(SERVICE, this.context.getComponentName());
        this.thread = new Thread(this);
        this.thread.start();
    }

    public void run() {
        try {
            final DeliveryChannel channel = this.context.getDeliveryChannel();
            // accept blocks until an exchange arrives, and the loop also ends if accept returns
            // null.
            for (MessageExchange exchange = channel.accept(); exchange != null; exchange = channel.accept()) {
                // Only ACTIVE exchanges get an answer; those coming back DONE or in error are
                // accepted and dropped.
                if (exchange.getStatus() == ExchangeStatus.ACTIVE) {
                    final NormalizedMessage out = exchange.createMessage();
                    out.setContent(exchange.getMessage("in").getContent());
                    exchange.setMessage(out, "out");
                    channel.send(exchange);
                }
            }
        } catch (final MessagingException e) {
            // interrupted by stop
        }
    }

    public void stop() throws JBIException {
        this.context.deactivateEndpoint(this.endpoint);
        // stop does not wait for the thread to end before the superclass stop runs.
        this.thread.interrupt();
        super.stop();
    }

    public void shutDown() {
        this.context = null;
        super.shutDown();
    }
}
