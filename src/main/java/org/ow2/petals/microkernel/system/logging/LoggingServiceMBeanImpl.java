package org.ow2.petals.microkernel.system.logging;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the LoggingServiceMBeanImpl component.
 */
public class LoggingServiceMBeanImpl extends FractalComponent implements LoggingServiceMBean {

    public LoggingServiceMBeanImpl() {
        super("logging");
    }

    public String getLevel(final String loggerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void setLevel(final String loggerName, final String level) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
