/*
 * Listens on the container's configured host and TCP port and decodes the frames that the client
 * pool writes. startFc binds a server channel and registers it with the selector for accepts. Each
 * accepted channel is then registered for reads with its own growable buffer, and every complete
 * frame in that buffer is split into sender name and data, counted in monitoring and passed to the
 * receiver. A non-null server channel marks the component as started, and stopFc closes it.
 */
package org.ow2.petals.microkernel.transport.platform.nio.server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring;
import org.ow2.petals.microkernel.transport.platform.nio.selector.NioSelector;
import org.ow2.petals.microkernel.transport.platform.nio.selector.NioServer;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * TCP server of the container: accepts the connections of the other
 * containers on its tcp-port and hands each frame it reads (the sender's name
 * and the data, written by the client pool) to the receiver.
 */
public class NioServerAgent extends FractalComponent implements NioServer, LifeCycleController {

    private static final Logger LOG = Logger.getLogger("Petals.Transporter.NioServerAgent");

    /** The longest frame that the server reads: a longer or negative length closes the connection. */
    public static final int MAX_FRAME_LENGTH = 64 * 1024 * 1024;

    private final AtomicInteger acceptedConnections = new AtomicInteger();

    private ServerSocketChannel serverChannel;

    private int port;

    public NioServerAgent() {
        super("configuration", "selector", "receiver", "transportermonitoring");
    }

    public String getFcState() {
        return this.serverChannel == null ? STOPPED : STARTED;
    }

    public void startFc() {
        final ContainerConfiguration container = ((ConfigurationService) lookupFc("configuration"))
                .getContainerConfiguration();
        try {
            this.serverChannel = ServerSocketChannel.open();
            this.serverChannel.bind(new InetSocketAddress(container.getHost(), container.getTcpPort()));
            ((NioSelector) lookupFc("selector")).register(this.serverChannel, SelectionKey.OP_ACCEPT, this::accept);
        } catch (final IOException e) {
            // A failed bind or registration closes the partly opened channel and clears the field,
            // so getFcState reports STOPPED before the exception propagates.
            stopFc();
            throw new IllegalStateException("Cannot listen on TCP port " + container.getTcpPort(), e);
        }
        // Set only after success, so a failed start leaves getPort at its previous value, which is
        // 0 at first.
        this.port = container.getTcpPort();
        LOG.info("TCP transport listening on port " + this.port);
    }

    public void stopFc() {
        try {
            if (this.serverChannel != null) {
                this.serverChannel.close();
            }
        } catch (final IOException e) {
            LOG.warning("Cannot close the TCP server: " + e);
        }
        this.serverChannel = null;
    }

    public int getPort() {
        return this.port;
    }

    public int getAcceptedConnectionCount() {
        return this.acceptedConnections.get();
    }

    private void accept(final SelectionKey key) throws IOException {
        final SocketChannel channel = ((ServerSocketChannel) key.channel()).accept();
        if (channel != null) {
            this.acceptedConnections.incrementAndGet();
            // Kept in a one-element array so that read can swap in a larger buffer that later
            // reads of this connection keep using.
            final ByteBuffer[] buffer = { ByteBuffer.allocate(4096) };
            ((NioSelector) lookupFc("selector")).register(channel, SelectionKey.OP_READ, k -> read(k, buffer));
        }
    }

    private void read(final SelectionKey key, final ByteBuffer[] buffer) throws IOException {
        if (((SocketChannel) key.channel()).read(buffer[0]) < 0) {
            key.cancel();
            key.channel().close();
            return;
        }
        buffer[0].flip();
        // The 4-byte check comes first so that frameLength never peeks past the data, and a frame
        // is taken only when its prefix and its whole body are present; with 10 bytes buffered and
        // a prefix of 14, 10 < 18, so the loop waits for more data.
        while (buffer[0].remaining() >= 4 && buffer[0].remaining() >= 4 + frameLength(buffer[0])) {
            final byte[] frame = new byte[buffer[0].getInt()];
            buffer[0].get(frame);
            final DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame));
            final String sender = in.readUTF();
            final byte[] data = in.readAllBytes();
            ((TcpTransporterMonitoring) lookupFc("transportermonitoring")).addReceivedExchange(sender);
            ((NioReceiver) lookupFc("receiver")).receive(sender, data);
        }
        // compact moves any partial frame to the start and leaves the buffer ready for the next
        // read.
        buffer[0].compact();
        if (buffer[0].remaining() == 0) {
            // A buffer filled by one partial frame is doubled, keeping its bytes and position: a
            // 5000-byte frame read into 4096 bytes moves to an 8192-byte buffer that holds the
            // first 4096 bytes.
            buffer[0] = ByteBuffer.allocate(buffer[0].capacity() * 2).put(buffer[0].flip());
        }
    }

    /**
     * Peeks at the prefix without moving the position; a negative or over-limit length ends the
     * read with an IOException.
     */
    private static int frameLength(final ByteBuffer buffer) throws IOException {
        final int length = buffer.getInt(buffer.position());
        if (length < 0 || length > MAX_FRAME_LENGTH) {
            throw new IOException("Bad frame length: " + length);
        }
        return length;
    }
}
