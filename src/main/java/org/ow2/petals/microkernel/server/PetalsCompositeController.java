package org.ow2.petals.microkernel.server;

import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Controls the content of the Petals composite.
 */
public interface PetalsCompositeController {

    void loadSharedAreaImplementation() throws PetalsException;
}
