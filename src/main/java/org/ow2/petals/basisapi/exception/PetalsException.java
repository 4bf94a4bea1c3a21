/*
 * Checked base exception for container errors; its three constructors take a message, a message
 * and a cause, or a cause alone, and pass them to Exception.
 */
package org.ow2.petals.basisapi.exception;

/**
 * Error raised by the Petals container.
 */
public class PetalsException extends Exception {

    private static final long serialVersionUID = 1L;

    public PetalsException(final String message) {
        super(message);
    }

    public PetalsException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public PetalsException(final Throwable cause) {
        super(cause);
    }
}
