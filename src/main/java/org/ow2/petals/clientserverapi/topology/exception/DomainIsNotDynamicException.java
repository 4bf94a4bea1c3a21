/*
 * Checked PetalsException signalling that the domain is static; it carries nothing beyond the
 * message and cause handed to PetalsException. TopologyService declares it on both attach and
 * detach.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * The domain is static.
 */
public class DomainIsNotDynamicException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public DomainIsNotDynamicException(final String message) {
        super(message);
    }

    public DomainIsNotDynamicException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DomainIsNotDynamicException(final Throwable cause) {
        super(cause);
    }
}
