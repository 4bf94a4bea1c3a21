/*
 * Raised when no security passphrase is supplied. Each constructor passes its message, its cause
 * or both unchanged to the PetalsException constructor of the same shape.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * No security passphrase given.
 */
public class NoSecurityPassPhraseProvidedException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public NoSecurityPassPhraseProvidedException(final String message) {
        super(message);
    }

    public NoSecurityPassPhraseProvidedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public NoSecurityPassPhraseProvidedException(final Throwable cause) {
        super(cause);
    }
}
