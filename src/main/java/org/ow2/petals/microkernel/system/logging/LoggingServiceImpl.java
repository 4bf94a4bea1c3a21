/*
 * Sets the logger levels listed in a properties file when the component starts, then gets and sets
 * levels at run time. Each key in the file is a logger name and each value a level name. Every set
 * goes through setLevel, which keeps the logger in the map. getLevel reports a logger's effective
 * level by walking up to its nearest ancestor that has an explicit level.
 */
package org.ow2.petals.microkernel.system.logging;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Levels of the java.util.logging loggers of the container: those of the
 * loggers file at start, changed at run time.
 */
public class LoggingServiceImpl extends FractalComponent implements LoggingService, LifeCycleController {

    /** The loggers whose level was set, kept so that java.util.logging does not forget them. */
    private final Map<String, Logger> configured = new ConcurrentHashMap<String, Logger>();

    private boolean started;

    public LoggingServiceImpl() {
        super();
    }

    public String getFcState() {
        return this.started ? STARTED : STOPPED;
    }

    public void startFc() {
        // Read through lookupSuperInternal, as the constructor passes no names to
        // FractalComponent.
        final String file = ((ConfigurationService) lookupSuperInternal("configuration")).getServerProperties()
                .getProperty(ConfigurationService.LOGGING_CONFIG);
        // If the property is absent, no level is changed and the service still starts.
        if (file != null) {
            final Properties levels = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                levels.load(in);
            } catch (final IOException e) {
                // An unreadable file fails the start, so started stays false.
                throw new IllegalStateException("Cannot read the loggers file " + file, e);
            }
            for (final String name : levels.stringPropertyNames()) {
                // The value is trimmed because Properties keeps trailing spaces. An unknown level
                // name makes Level.parse throw and aborts the start, leaving the levels set so far
                // in place.
                setLevel(name, levels.getProperty(name).trim());
            }
        }
        this.started = true;
    }

    public void stopFc() {
        this.started = false;
    }

    public String getLevel(final String loggerName) {
        // For example, if "a.b" has no level and "a" has INFO, the result is "INFO". Null comes
        // back only when no logger in the chain has a level.
        for (Logger logger = getLogger(loggerName); logger != null; logger = logger.getParent()) {
            if (logger.getLevel() != null) {
                return logger.getLevel().getName();
            }
        }
        return null;
    }

    public void setLevel(final String loggerName, final String level) {
        // The level is parsed before the logger is touched, so a bad name changes nothing.
        // Level.parse accepts level names and integer values.
        final Level newLevel = Level.parse(level);
        // Creates the logger if it does not exist yet, so levels can be set on names that getLevel
        // would still reject.
        final Logger logger = this.configured.computeIfAbsent(loggerName, Logger::getLogger);
        logger.setLevel(newLevel);
    }

    private Logger getLogger(final String loggerName) {
        // Finds only loggers already registered with the LogManager and never creates one; an
        // unknown name throws.
        final Logger logger = LogManager.getLogManager().getLogger(loggerName);
        if (logger == null) {
            throw new IllegalArgumentException("Unknown logger: " + loggerName);
        }
        return logger;
    }
}
