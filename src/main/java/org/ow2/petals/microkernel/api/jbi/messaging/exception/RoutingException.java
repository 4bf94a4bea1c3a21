/*
 * Checked PetalsException thrown when a message exchange cannot be routed; its constructors
 * forward message and cause to PetalsException unchanged.
 */
package org.ow2.petals.microkernel.api.jbi.messaging.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * A message exchange could not be routed.
 */
public class RoutingException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public RoutingException(final String message) {
        super(message);
    }

    public RoutingException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public RoutingException(final Throwable cause) {
        super(cause);
    }
}
