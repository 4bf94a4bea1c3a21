package org.ow2.petals.microkernel.transport.platform.nio.monitoring;

/**
 * Figures of the exchanges that the TCP transporter carried.
 */
public interface TcpTransporterMonitoring {

    void addSentExchange(String containerName);

    void addReceivedExchange(String containerName);

    long getSentExchangeCount(String containerName);

    long getReceivedExchangeCount(String containerName);

    int getOpenedConnectionCount();

    int getAcceptedConnectionCount();
}
