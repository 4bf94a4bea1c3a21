/*
 * Checked PetalsException for container service errors; its three constructors store nothing
 * themselves and hand message and cause to PetalsException, so catching PetalsException covers it.
 */
package org.ow2.petals.microkernel.api.container.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error of the container service.
 */
public class ContainerServiceException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public ContainerServiceException(final String message) {
        super(message);
    }

    public ContainerServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ContainerServiceException(final Throwable cause) {
        super(cause);
    }
}
