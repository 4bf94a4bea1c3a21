/*
 * Raised when no remote container is supplied. Like the other topology exceptions, it only
 * forwards a message, a cause or both to PetalsException.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * No remote container given.
 */
public class NoRemoteContainerProvidedException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public NoRemoteContainerProvidedException(final String message) {
        super(message);
    }

    public NoRemoteContainerProvidedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public NoRemoteContainerProvidedException(final Throwable cause) {
        super(cause);
    }
}
