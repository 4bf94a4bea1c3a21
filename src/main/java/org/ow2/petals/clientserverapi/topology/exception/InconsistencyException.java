/*
 * Signals that the topology is not consistent. Its three constructors hand the message, the cause,
 * or both to PetalsException unchanged.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * The topology is not consistent.
 */
public class InconsistencyException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public InconsistencyException(final String message) {
        super(message);
    }

    public InconsistencyException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public InconsistencyException(final Throwable cause) {
        super(cause);
    }
}
