/*
 * Checked PetalsException for a missing domain configuration, declared by
 * TopologyService.attachContainerTo; it holds only the message and cause that its constructors
 * pass to PetalsException.
 */
package org.ow2.petals.clientserverapi.topology.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * No domain configuration given.
 */
public class NoDomainConfigurationProvidedException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public NoDomainConfigurationProvidedException(final String message) {
        super(message);
    }

    public NoDomainConfigurationProvidedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public NoDomainConfigurationProvidedException(final Throwable cause) {
        super(cause);
    }
}
