/*
 * Keeps a delivery count for each component in a concurrent map. The total is summed from the
 * stored values each time it is asked for.
 */
package org.ow2.petals.microkernel.transport.local.monitoring;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Counts the exchanges that the local transporter delivered, by receiving
 * component.
 */
public class LocalTransporterMonitoringImpl extends FractalComponent implements LocalTransporterMonitoring {

    /**
     * A component with no entry counts as zero.
     */
    private final Map<String, Long> exchanges = new ConcurrentHashMap<String, Long>();

    public LocalTransporterMonitoringImpl() {
        super();
    }

    public void addExchange(final String componentName) {
        // Adds one atomically per key; for example, two calls for A leave 2. A null name throws,
        // as ConcurrentHashMap does.
        this.exchanges.merge(componentName, 1L, Long::sum);
    }

    public long getExchangeCount() {
        // The sum is not an atomic snapshot across components when deliveries happen during the
        // call.
        return this.exchanges.values().stream().mapToLong(Long::longValue).sum();
    }

    public long getExchangeCount(final String componentName) {
        return this.exchanges.getOrDefault(componentName, 0L);
    }
}
