/*
 * Carries failures of ContainerControllerImpl; its three constructors pass a message, a message
 * with a cause, or a cause alone to PetalsException.
 */
package org.ow2.petals.microkernel.container.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Error of the container controller.
 */
public class ContainerCtrlException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public ContainerCtrlException(final String message) {
        super(message);
    }

    public ContainerCtrlException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ContainerCtrlException(final Throwable cause) {
        super(cause);
    }
}
