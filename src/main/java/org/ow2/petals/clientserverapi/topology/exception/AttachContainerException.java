/*
 * Checked PetalsException raised when attaching the container to a domain fails; the constructors
 * only forward message and cause to the superclass, so catching PetalsException also catches it.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * The container could not be attached to the domain.
 */
public class AttachContainerException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public AttachContainerException(final String message) {
        super(message);
    }

    public AttachContainerException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public AttachContainerException(final Throwable cause) {
        super(cause);
    }
}
