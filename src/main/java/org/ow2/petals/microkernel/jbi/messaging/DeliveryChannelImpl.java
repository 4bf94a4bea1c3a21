/*
 * Each instance is the delivery channel of one component. send stamps a consumer-role exchange
 * with this component and container and passes it to the router's sendInNMR. The router calls
 * deliver with incoming exchanges, which either completes a future that sendSync registered in
 * answers or queues the exchange in received for accept. close marks the channel closed, queues
 * the CLOSED marker to wake blocked acceptors and fails every pending sendSync future.
 */
package org.ow2.petals.microkernel.jbi.messaging;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.jbi.messaging.DeliveryChannel;
import javax.jbi.messaging.ExchangeStatus;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.messaging.MessageExchange.Role;
import javax.jbi.messaging.MessageExchangeFactory;
import javax.jbi.messaging.MessagingException;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

/**
 * The delivery channel of a component: sends its exchanges through the router
 * and queues the exchanges the router delivers to it.
 */
public class DeliveryChannelImpl implements DeliveryChannel {

    /**
     * Marker compared by identity; because close sets closed before queuing it, accept never
     * returns it.
     */
    private static final PetalsMessageExchange CLOSED = new PetalsMessageExchange(null);

    private final String componentName;

    private final String containerName;

    private final RouterService router;

    private final EndpointDirectoryService endpointDirectory;

    /**
     * Unbounded, so deliver never blocks on it.
     */
    private final BlockingQueue<PetalsMessageExchange> received = new LinkedBlockingQueue<PetalsMessageExchange>();

    /** The answers that sendSync waits for, by exchange id and role of the waiting side. */
    private final Map<String, CompletableFuture<PetalsMessageExchange>> answers = new ConcurrentHashMap<String, CompletableFuture<PetalsMessageExchange>>();

    /**
     * volatile so that a close on one thread is seen by checkOpen and deliver on others; nothing
     * resets it.
     */
    private volatile boolean closed;

    public DeliveryChannelImpl(final String componentName, final String containerName, final RouterService router,
            final EndpointDirectoryService endpointDirectory) {
        this.componentName = componentName;
        this.containerName = containerName;
        this.router = router;
        this.endpointDirectory = endpointDirectory;
    }

    private void checkOpen() throws MessagingException {
        if (this.closed) {
            throw new MessagingException("The delivery channel of " + this.componentName + " is closed");
        }
    }

    public void close() throws MessagingException {
        this.closed = true;
        this.received.add(CLOSED);
        // Failing a future makes answer.get in sendSync throw ExecutionException, which it turns
        // into MessagingException; futures registered after this loop are not failed.
        for (final CompletableFuture<PetalsMessageExchange> answer : this.answers.values()) {
            answer.completeExceptionally(new MessagingException("The delivery channel of " + this.componentName
                    + " is closed"));
        }
    }

    public MessageExchangeFactory createExchangeFactory() {
        return createExchangeFactory(null, null, null);
    }

    public MessageExchangeFactory createExchangeFactory(final QName interfaceName) {
        return createExchangeFactory(null, interfaceName, null);
    }

    public MessageExchangeFactory createExchangeFactoryForService(final QName serviceName) {
        return createExchangeFactory(serviceName, null, null);
    }

    public MessageExchangeFactory createExchangeFactory(final ServiceEndpoint endpoint) {
        return createExchangeFactory(null, null, endpoint);
    }

    private MessageExchangeFactory createExchangeFactory(final QName service, final QName interfaceName,
            final ServiceEndpoint endpoint) {
        return new MessageExchangeFactoryImpl(this.endpointDirectory, service, interfaceName, endpoint);
    }

    public MessageExchange accept() throws MessagingException {
        return accept(Long.MAX_VALUE);
    }

    public MessageExchange accept(final long timeout) throws MessagingException {
        checkOpen();
        try {
            // poll returns null when the timeout passes with nothing queued, and the caller gets
            // that null; a timeout of zero or less returns at once.
            final PetalsMessageExchange exchange = this.received.poll(timeout, TimeUnit.MILLISECONDS);
            if (exchange == CLOSED) {
                // The marker goes back in so that every other thread blocked in accept also wakes,
                // and this one then fails in checkOpen.
                this.received.add(CLOSED);
                checkOpen();
            }
            return exchange;
        } catch (final InterruptedException e) {
            throw new MessagingException(e);
        }
    }

    public void send(final MessageExchange exchange) throws MessagingException {
        checkOpen();
        // Any MessageExchange that is not a PetalsMessageExchange fails this cast with
        // ClassCastException.
        final PetalsMessageExchange petalsExchange = (PetalsMessageExchange) exchange;
        // Only a consumer-role exchange records this component and container as its consumer;
        // other roles pass through unchanged here.
        if (petalsExchange.getRole() == Role.CONSUMER) {
            petalsExchange.setConsumerComponentName(this.componentName);
            petalsExchange.setConsumerContainerName(this.containerName);
        }
        try {
            this.router.sendInNMR(petalsExchange);
        } catch (final RoutingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public boolean sendSync(final MessageExchange exchange) throws MessagingException {
        return sendSync(exchange, Long.MAX_VALUE);
    }

    public boolean sendSync(final MessageExchange exchange, final long timeout) throws MessagingException {
        final String key = answerKey(exchange);
        final CompletableFuture<PetalsMessageExchange> answer = new CompletableFuture<PetalsMessageExchange>();
        // Registered before send so that an answer delivered while send is still running finds the
        // future instead of landing in received.
        this.answers.put(key, answer);
        try {
            send(exchange);
            final PetalsMessageExchange result = answer.get(timeout, TimeUnit.MILLISECONDS);
            // When the delivered object differs from the caller's, update is called on the
            // caller's exchange with it, so the caller's own reference carries the answer.
            if (result != exchange) {
                ((PetalsMessageExchange) exchange).update(result);
            }
            return true;
        } catch (final TimeoutException e) {
            // On timeout the exchange is marked ERROR and false is returned; the finally removes
            // the entry, so a reply that arrives later goes to received.
            exchange.setStatus(ExchangeStatus.ERROR);
            return false;
        } catch (final InterruptedException | ExecutionException e) {
            throw new MessagingException(e);
        } finally {
            this.answers.remove(key);
        }
    }

    private static String answerKey(final MessageExchange exchange) {
        // Appends true for PROVIDER and false otherwise. A consumer sending exchange id "ab" waits
        // under "abfalse", and the provider's deliver looks under "abtrue". The reply, flipped
        // back to CONSUMER, then matches "abfalse".
        return exchange.getExchangeId() + (exchange.getRole() == Role.PROVIDER);
    }

    /**
     * Takes an exchange that the router delivers to this component: its role
     * flips to this side's, and it answers a sendSync or waits to be accepted.
     */
    public void deliver(final PetalsMessageExchange exchange) {
        if (this.closed) {
            throw new IllegalStateException("The delivery channel of " + this.componentName + " is closed");
        }
        exchange.setRole(exchange.getRole() == Role.CONSUMER ? Role.PROVIDER : Role.CONSUMER);
        final CompletableFuture<PetalsMessageExchange> answer = this.answers.get(answerKey(exchange));
        if (answer == null) {
            this.received.add(exchange);
        } else {
            answer.complete(exchange);
        }
    }
}
