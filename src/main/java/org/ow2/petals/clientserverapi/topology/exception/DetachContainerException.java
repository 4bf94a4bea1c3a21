/*
 * Checked PetalsException for a failed detach from the domain; its constructors add no state and
 * only pass message and cause up to PetalsException.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * The container could not be detached from its domain.
 */
public class DetachContainerException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public DetachContainerException(final String message) {
        super(message);
    }

    public DetachContainerException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DetachContainerException(final Throwable cause) {
        super(cause);
    }
}
