package org.ow2.petals.microkernel.container.lifecycle;

import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;

/**
 * Adds control of the forced state to the plain ComponentLifeCycle operations.
 */
public interface ExtendedComponentLifeCycle extends ComponentLifeCycle {

    /**
     * Can set the forced state to true or false.
     * 
     * @param force the new forced state
     */
    void setForcedState(boolean force);
}
