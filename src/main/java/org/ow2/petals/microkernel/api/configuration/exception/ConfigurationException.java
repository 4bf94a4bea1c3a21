/*
 * Checked exception for configuration failures, built from a message, a cause, or both, each
 * passed on to PetalsException.
 */
package org.ow2.petals.microkernel.api.configuration.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error in the configuration of the container.
 */
public class ConfigurationException extends PetalsException {

    /**
     * Fixed serial form version, since every Throwable is serializable.
     */
    private static final long serialVersionUID = 1L;

    public ConfigurationException(final String message) {
        super(message);
    }

    public ConfigurationException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ConfigurationException(final Throwable cause) {
        super(cause);
    }
}
