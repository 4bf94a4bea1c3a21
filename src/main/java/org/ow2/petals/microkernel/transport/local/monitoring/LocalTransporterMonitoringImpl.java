package org.ow2.petals.microkernel.transport.local.monitoring;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the LocalTransporterMonitoringImpl component.
 */
public class LocalTransporterMonitoringImpl extends FractalComponent implements LocalTransporterMonitoring {

    public LocalTransporterMonitoringImpl() {
        super();
    }

    public void addExchange(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public long getExchangeCount() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public long getExchangeCount(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
