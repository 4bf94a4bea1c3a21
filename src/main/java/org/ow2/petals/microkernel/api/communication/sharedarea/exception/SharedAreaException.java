/*
 * Checked PetalsException for shared area failures; its three constructors add no fields and
 * forward message, cause or both to PetalsException.
 */
package org.ow2.petals.microkernel.api.communication.sharedarea.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error of the shared area.
 */
public class SharedAreaException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public SharedAreaException(final String message) {
        super(message);
    }

    public SharedAreaException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public SharedAreaException(final Throwable cause) {
        super(cause);
    }
}
