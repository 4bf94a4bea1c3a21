package org.ow2.petals.microkernel.transport.local.monitoring;

/**
 * Figures of the exchanges that the local transporter carried.
 */
public interface LocalTransporterMonitoring {

    void addExchange(String componentName);

    long getExchangeCount();

    long getExchangeCount(String componentName);
}
