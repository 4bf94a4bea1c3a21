/*
 * Checked PetalsException reporting that no component life cycle matches a requested name; like
 * its siblings, it keeps only the message and cause forwarded to PetalsException.
 */
package org.ow2.petals.microkernel.api.container.exception;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * No component life cycle of that name.
 */
public class ComponentLifecycleNotFoundException extends PetalsException {

    private static final long serialVersionUID = 1L;

    public ComponentLifecycleNotFoundException(final String message) {
        super(message);
    }

    public ComponentLifecycleNotFoundException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ComponentLifecycleNotFoundException(final Throwable cause) {
        super(cause);
    }
}
