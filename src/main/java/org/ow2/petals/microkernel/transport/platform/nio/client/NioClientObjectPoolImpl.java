/*
 * Sends byte arrays to other containers over TCP, keeping at most one SocketChannel per container
 * name in a concurrent map. send builds a frame of a 4-byte length followed by this container's
 * name and the data, gets the connection or opens it on first use, and writes the frame while
 * holding the channel's lock. A failed write, a peer that closes its end, stopFc and the removal
 * of a container from the configuration each drop the matching connection, so the next send opens
 * a new one.
 */
package org.ow2.petals.microkernel.transport.platform.nio.client;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.api.configuration.ContainerConfigurationListener;
import org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring;
import org.ow2.petals.microkernel.transport.platform.nio.selector.NioSelector;
import org.ow2.petals.microkernel.transport.platform.nio.server.NioServerAgent;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Keeps one TCP connection to each container of the domain it sends to, and
 * writes on it the frames that the server agent of that container reads; a
 * connection that the other side closed is dropped.
 */
public class NioClientObjectPoolImpl extends FractalComponent implements NioClientObjectPool, LifeCycleController,
        ContainerConfigurationListener {

    private static final Logger LOG = Logger.getLogger("Petals.Transporter.NioClientObjectPool");

    /**
     * Its size is the opened connection count reported by getOpenedConnectionCount.
     */
    private final Map<String, SocketChannel> connections = new ConcurrentHashMap<String, SocketChannel>();

    private boolean started;

    public NioClientObjectPoolImpl() {
        super("configuration", "selector", "transportermonitoring");
    }

    private ConfigurationService configuration() {
        return (ConfigurationService) lookupFc("configuration");
    }

    public String getFcState() {
        return this.started ? STARTED : STOPPED;
    }

    public void startFc() {
        configuration().registerContainerConfigurationListener(this);
        this.started = true;
    }

    public void stopFc() {
        configuration().deregisterContainerConfigurationListener(this);
        for (final String containerName : this.connections.keySet()) {
            close(containerName);
        }
        this.started = false;
    }

    public void send(final String containerName, final byte[] data) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        // Written in DataOutputStream's modified UTF-8 form, a 2-byte length then the bytes, as
        // the server's readUTF expects; a name that encodes to more than 65535 bytes throws
        // UTFDataFormatException.
        out.writeUTF(configuration().getContainerConfiguration().getName());
        out.write(data);
        // Checked before connecting, against the same limit that the server's frameLength
        // enforces.
        if (bytes.size() > NioServerAgent.MAX_FRAME_LENGTH) {
            throw new IOException("The frame of " + bytes.size() + " bytes is longer than "
                    + NioServerAgent.MAX_FRAME_LENGTH);
        }
        // The big-endian prefix counts only the body: name "c1" with 10 data bytes gives 2 + 2 +
        // 10 = 14, so the buffer holds 18 bytes, and flip makes them readable from position 0.
        final ByteBuffer frame = ByteBuffer.allocate(4 + bytes.size()).putInt(bytes.size()).put(bytes.toByteArray());
        frame.flip();
        final SocketChannel channel = connection(containerName);
        // The lock keeps frames from concurrent senders to one container from interleaving, and
        // the loop repeats because one write may take only part of the frame.
        synchronized (channel) {
            try {
                while (frame.hasRemaining()) {
                    channel.write(frame);
                }
            } catch (final IOException e) {
                // Forgetting the broken channel lets the next send reconnect.
                close(containerName);
                throw e;
            }
        }
        ((TcpTransporterMonitoring) lookupFc("transportermonitoring")).addSentExchange(containerName);
    }

    /**
     * Synchronized so that concurrent first sends to a container open one channel, not two.
     */
    private synchronized SocketChannel connection(final String containerName) throws IOException {
        final SocketChannel known = this.connections.get(containerName);
        if (known != null) {
            return known;
        }
        final ContainerConfiguration container = configuration().getContainerConfiguration(containerName);
        if (container == null) {
            throw new IOException("Unknown container: " + containerName);
        }
        final SocketChannel channel = SocketChannel.open(new InetSocketAddress(container.getHost(),
                container.getTcpPort()));
        ((NioSelector) lookupFc("selector")).register(channel, SelectionKey.OP_READ, key -> {
            // No data is expected back, so any bytes read are discarded; -1 means the peer closed,
            // and the two-argument remove drops the entry only if it still maps to this channel,
            // which spares any newer connection.
            if (channel.read(ByteBuffer.allocate(1)) < 0) {
                this.connections.remove(containerName, channel);
                channel.close();
            }
        });
        this.connections.put(containerName, channel);
        return channel;
    }

    private void close(final String containerName) {
        final SocketChannel channel = this.connections.remove(containerName);
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (final IOException e) {
            LOG.warning("Cannot close the connection to the container " + containerName + ": " + e);
        }
    }

    public int getOpenedConnectionCount() {
        return this.connections.size();
    }

    public void onContainerAdded(final ContainerConfiguration containerConfiguration) {
        // its connection is opened at the first exchange sent to it
    }

    public void onContainerRemoved(final ContainerConfiguration containerConfiguration) {
        close(containerConfiguration.getName());
    }
}
