/*
 * Passes JNDI context requests through to the JNDIService object bound via setFcItfImpl, returning
 * the initial context or the users context exactly as the target supplies it. The one field, impl,
 * must be set before either call. Otherwise the call ends in a NullPointerException rather than
 * reaching the target.
 */
package org.ow2.petals.microkernel.api.communication.jndi.client;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the JNDIService component, delegating to the bound
 * implementation.
 * 
 */
public class JNDIServiceFcItf extends BasicComponentInterface implements
    JNDIService {

    /*
     * Fields
     */

    /**
     * Reference to the implementation of the FcItf.
     */
    private JNDIService impl;

    /*
     * Constructors
     */

    public JNDIServiceFcItf() {
        // Leaves impl null, so both lookups fail until setFcItfImpl runs.
        super();
    }

    public JNDIServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    /*
     * Methods
     */

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // Null is accepted and unbinds the target. A non-JNDIService object throws
        // ClassCastException.
        this.impl = (JNDIService) fcItfImpl;
    }

    public InitialContext getInitialContext() throws NamingException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // NamingException thrown by the target propagates without wrapping.
        return this.impl.getInitialContext();
    }

    public Context getUsersContext() throws NamingException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Same guard and pass-through as getInitialContext, returning the target's users context.
        return this.impl.getUsersContext();
    }

}
