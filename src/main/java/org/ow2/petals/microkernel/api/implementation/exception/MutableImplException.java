/*
 * Checked PetalsException for errors of a replaceable implementation, carrying only the message
 * and cause passed through its three constructors.
 */
package org.ow2.petals.microkernel.api.implementation.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error of a replaceable implementation.
 */
public class MutableImplException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public MutableImplException(final String message) {
        super(message);
    }

    public MutableImplException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public MutableImplException(final Throwable cause) {
        super(cause);
    }
}
