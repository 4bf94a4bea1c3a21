/*
 * Forwards both calls to the LoggingService bound as "logging", looked up on each call, so the JMX
 * side gets the same results and exceptions.
 */
package org.ow2.petals.microkernel.system.logging;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * The logging service as the JMX users see it.
 */
public class LoggingServiceMBeanImpl extends FractalComponent implements LoggingServiceMBean {

    public LoggingServiceMBeanImpl() {
        super("logging");
    }

    public String getLevel(final String loggerName) {
        return ((LoggingService) lookupFc("logging")).getLevel(loggerName);
    }

    public void setLevel(final String loggerName, final String level) {
        ((LoggingService) lookupFc("logging")).setLevel(loggerName, level);
    }
}
