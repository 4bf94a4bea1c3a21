package org.ow2.petals.microkernel.system.logging;

/**
 * Levels of the loggers of the container, for the JMX users.
 */
public interface LoggingServiceMBean {

    String getLevel(String loggerName);

    void setLevel(String loggerName, String level);
}
