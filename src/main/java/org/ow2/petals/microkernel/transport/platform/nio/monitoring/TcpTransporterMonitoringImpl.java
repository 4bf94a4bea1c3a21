package org.ow2.petals.microkernel.transport.platform.nio.monitoring;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the TcpTransporterMonitoringImpl component.
 */
public class TcpTransporterMonitoringImpl extends FractalComponent implements TcpTransporterMonitoring {

    public TcpTransporterMonitoringImpl() {
        super("clientsPool", "server", "configuration");
    }

    public void addSentExchange(final String containerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void addReceivedExchange(final String containerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public long getSentExchangeCount(final String containerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public long getReceivedExchangeCount(final String containerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public int getOpenedConnectionCount() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public int getAcceptedConnectionCount() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
