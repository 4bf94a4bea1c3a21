/*
 * Exception for failures while reading or writing the system state; each constructor passes its
 * message, its cause or both to PetalsException.
 */
package org.ow2.petals.systemstate;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error while reading or writing the system state.
 */
public class SystemStateException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public SystemStateException(final String message) {
        super(message);
    }

    public SystemStateException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public SystemStateException(final Throwable cause) {
        super(cause);
    }
}
