/*
 * Counts, for each container name, the exchanges sent to it and received from it, in two separate
 * concurrent maps. Connection counts are not stored; they are read on each call from the client
 * pool and server components bound as "clientsPool" and "server".
 */
package org.ow2.petals.microkernel.transport.platform.nio.monitoring;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool;
import org.ow2.petals.microkernel.transport.platform.nio.selector.NioServer;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Counts the exchanges that the TCP transporter sent to and received from
 * each container, and tells its connections.
 */
public class TcpTransporterMonitoringImpl extends FractalComponent implements TcpTransporterMonitoring {

    /**
     * Holds the number of exchanges sent to each container; a container with no entry counts as
     * zero.
     */
    private final Map<String, Long> sent = new ConcurrentHashMap<String, Long>();

    /**
     * Holds the number of exchanges received from each container, kept apart from the sent counts;
     * a container with no entry counts as zero.
     */
    private final Map<String, Long> received = new ConcurrentHashMap<String, Long>();

    public TcpTransporterMonitoringImpl() {
        super("clientsPool", "server", "configuration");
    }

    public void addSentExchange(final String containerName) {
        // Adds one atomically; for example, three sends to c2 leave 3.
        this.sent.merge(containerName, 1L, Long::sum);
    }

    public void addReceivedExchange(final String containerName) {
        this.received.merge(containerName, 1L, Long::sum);
    }

    public long getSentExchangeCount(final String containerName) {
        return this.sent.getOrDefault(containerName, 0L);
    }

    public long getReceivedExchangeCount(final String containerName) {
        return this.received.getOrDefault(containerName, 0L);
    }

    public int getOpenedConnectionCount() {
        // Read from the pool at call time.
        return ((NioClientObjectPool) lookupFc("clientsPool")).getOpenedConnectionCount();
    }

    public int getAcceptedConnectionCount() {
        return ((NioServer) lookupFc("server")).getAcceptedConnectionCount();
    }
}
