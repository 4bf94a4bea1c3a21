/*
 * Checked PetalsException with the same three constructors as ConfigurationException: message,
 * message with cause, or cause alone.
 */
package org.ow2.petals.microkernel.api.container.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * No installer of that name.
 */
public class InstallerNotFoundException extends PetalsException {

    /**
     * Fixed serial form version; every Throwable is serializable.
     */
    private static final long serialVersionUID = 1L;

    public InstallerNotFoundException(final String message) {
        super(message);
    }

    public InstallerNotFoundException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public InstallerNotFoundException(final Throwable cause) {
        super(cause);
    }
}
