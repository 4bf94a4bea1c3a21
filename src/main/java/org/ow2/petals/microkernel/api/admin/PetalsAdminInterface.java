/*
 * Administration operations of a container: a liveness ping, server properties, stop and shutdown,
 * and the setter for the thread used to stop it.
 */
package org.ow2.petals.microkernel.api.admin;

import java.util.Properties;
import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Fractal interface "PetalsAdminInterface" of the Petals container.
 */
public interface PetalsAdminInterface {

    void shutdownContainer() throws PetalsException;

    void stopContainer() throws PetalsException;

    boolean ping() throws PetalsException;

    void setPetalsStopThread(Thread stopThread);

    Properties retrieveServerProperties() throws PetalsException;
}
