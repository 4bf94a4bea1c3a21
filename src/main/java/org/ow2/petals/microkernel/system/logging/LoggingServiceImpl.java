package org.ow2.petals.microkernel.system.logging;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the LoggingServiceImpl component.
 */
public class LoggingServiceImpl extends FractalComponent implements LoggingService {

    public LoggingServiceImpl() {
        super();
    }

    public String getLevel(final String loggerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void setLevel(final String loggerName, final String level) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
