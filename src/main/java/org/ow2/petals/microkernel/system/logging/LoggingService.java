package org.ow2.petals.microkernel.system.logging;

/**
 * Levels of the java.util.logging loggers of the container.
 */
public interface LoggingService {

    String getLevel(String loggerName);

    void setLevel(String loggerName, String level);
}
