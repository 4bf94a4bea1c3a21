/*
 * Moves exchanges between containers as Java serialized bytes. send writes the whole exchange into
 * a byte array and passes it, with the target container name, to the clientsPool client interface.
 * receive reads bytes from another container back into an exchange and passes it to the
 * transportlistener client interface. Sending reports failures as RoutingException; receiving only
 * logs them and returns normally.
 */
package org.ow2.petals.microkernel.transport.platform.nio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.transport.TransportListener;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool;
import org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * TCP transporter: sends the serialized exchanges to the other containers
 * through the client pool, and hands the ones it receives to the router.
 */
public class NioTransporterImpl extends FractalComponent implements Transporter, NioReceiver {

    private static final Logger LOG = Logger.getLogger("Petals.Transporter.NioTransporterImpl");

    /** The classes that an exchange holds: the data of any other class is refused. */
    private static final ObjectInputFilter EXCHANGE_CLASSES = ObjectInputFilter.Config.createFilter(
            "org.ow2.petals.jbi.**;javax.jbi.**;javax.xml.namespace.QName;java.net.URI;java.lang.*;java.util.*;"
                    + "java.io.*;!*");

    public NioTransporterImpl() {
        // These names match the client interfaces declared for this component, and lookupFc
        // resolves them by name.
        super("transportlistener", "configuration", "router", "clientsPool", "transportermonitoring");
    }

    public void send(final PetalsMessageExchange exchange, final String containerName) throws RoutingException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Serialization completes before any network call, so an exchange that cannot be
        // serialized fails here and nothing is sent.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(exchange);
        } catch (final IOException e) {
            throw new RoutingException("Cannot serialize the exchange " + exchange.getExchangeId(), e);
        }
        try {
            ((NioClientObjectPool) lookupFc("clientsPool")).send(containerName, bytes.toByteArray());
        } catch (final IOException e) {
            throw new RoutingException("Cannot send the exchange " + exchange.getExchangeId() + " to the container "
                    + containerName, e);
        }
    }

    public void receive(final String containerName, final byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The filter has to be set before the first readObject; a class it rejects makes
            // readObject throw InvalidClassException, which is an IOException.
            in.setObjectInputFilter(EXCHANGE_CLASSES);
            ((TransportListener) lookupFc("transportlistener")).onExchange((PetalsMessageExchange) in.readObject());
        } catch (final IOException | ClassNotFoundException | RuntimeException e) {
            // Unreadable data, a rejected class, a payload that is not an exchange
            // (ClassCastException) and runtime failures in the listener are all only logged; the
            // exchange is dropped.
            LOG.log(Level.WARNING, "Cannot hand on an exchange received from the container " + containerName, e);
        }
    }
}
