/*
 * Forwards container administration calls (shutdown, stop, ping, stop-thread registration and
 * server property retrieval) to whatever PetalsAdminInterface object was set through setFcItfImpl.
 * The only state is that impl reference. Until it is set, every business method throws
 * NullPointerException instead of forwarding, so binding must happen before any call. Results and
 * PetalsException from the target pass through unchanged.
 */
package org.ow2.petals.microkernel.api.admin;

import java.util.Properties;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;

/**
 * Fractal interface for the PetalsAdminInterface component, delegating to the
 * bound implementation.
 * 
 */
public class PetalsAdminInterfaceFcItf extends BasicComponentInterface
    implements PetalsAdminInterface {

    /*
     * Fields
     */

    /**
     * Reference to the implementation of the FcItf.
     */
    private PetalsAdminInterface impl;

    /*
     * Constructors
     */

    public PetalsAdminInterfaceFcItf() {
        // The no-arg form leaves impl null, so every forwarding call fails until setFcItfImpl
        // supplies a target.
        super();
    }

    public PetalsAdminInterfaceFcItf(final Component owner,
            final String name, final Type type, final boolean isInternal,
            final Object impl) {
        // The impl argument is passed only to the Julia superclass; this constructor does not
        // assign the impl field itself.
        super(owner, name, type, isInternal, impl);
    }

    /*
     * Methods
     */

    public Object getFcItfImpl() {
        // Returns the current target, or null while none has been set.
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast rejects an object that does not implement PetalsAdminInterface with
        // ClassCastException. Null passes the cast and clears the target, so later calls fail with
        // NullPointerException.
        this.impl = (PetalsAdminInterface) fcItfImpl;
    }

    public void shutdownContainer() throws PetalsException {
        // Every forwarding method repeats this guard. It reports an unset target as a
        // NullPointerException with an explanatory message, rather than a bare one from
        // dereferencing null.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Any PetalsException raised by the target reaches the caller unchanged.
        this.impl.shutdownContainer();
    }

    public void stopContainer() throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.stopContainer();
    }

    public boolean ping() throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The boolean comes straight from the target; this wrapper adds no timeout or fallback
        // value.
        return this.impl.ping();
    }

    public void setPetalsStopThread(final Thread stopThread) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // stopThread is forwarded as given, including null, without being inspected here.
        this.impl.setPetalsStopThread(stopThread);
    }

    public Properties retrieveServerProperties() throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The Properties object the target returns is handed back as is; this wrapper makes no
        // copy.
        return this.impl.retrieveServerProperties();
    }

}
