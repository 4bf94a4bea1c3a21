/*
 * Signals a failure in the endpoint directory. Each of the three constructors passes a message, a
 * message with a cause, or only a cause straight to PetalsException.
 */
package org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error of the endpoint directory.
 */
public class EndpointDirectoryException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public EndpointDirectoryException(final String message) {
        super(message);
    }

    public EndpointDirectoryException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public EndpointDirectoryException(final Throwable cause) {
        super(cause);
    }
}
