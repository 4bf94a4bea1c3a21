/*
 * Forwards loadSharedAreaImplementation to the PetalsCompositeController held in impl, which
 * setFcItfImpl sets and replaces. If impl is null, the call throws a NullPointerException instead
 * of reaching any controller. A PetalsException from the implementation passes through unchanged.
 */
package org.ow2.petals.microkernel.server;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Fractal interface for the PetalsCompositeController component, delegating to the bound
 * implementation.
 */
public class PetalsCompositeControllerFcItf extends BasicComponentInterface implements PetalsCompositeController {

    /**
     * The controller calls are forwarded to. It stays null until set.
     */
    private PetalsCompositeController impl;

    public PetalsCompositeControllerFcItf() {
        super();
    }

    public PetalsCompositeControllerFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast rejects any object that is not a PetalsCompositeController at set time. Null is
        // allowed and makes later calls throw.
        this.impl = (PetalsCompositeController) fcItfImpl;
    }

    public void loadSharedAreaImplementation() throws PetalsException {
        // The binding check comes before the call, so nothing is loaded when the interface is
        // unbound.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.loadSharedAreaImplementation();
    }
}
