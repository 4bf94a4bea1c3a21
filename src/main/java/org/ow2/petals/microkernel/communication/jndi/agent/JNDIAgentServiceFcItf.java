/*
 * Forwards getEnvironment to the object held in impl, which only setFcItfImpl sets, casting it to
 * JNDIAgentService. While impl is null the call is refused with a NullPointerException.
 */
package org.ow2.petals.microkernel.communication.jndi.agent;

import java.util.Hashtable;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the JNDIAgentService component, delegating to the bound
 * implementation.
 */
public class JNDIAgentServiceFcItf extends BasicComponentInterface implements JNDIAgentService {

    private JNDIAgentService impl;

    public JNDIAgentServiceFcItf() {
        super();
    }

    public JNDIAgentServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // A value of any other type fails here with ClassCastException; null is accepted and makes
        // getEnvironment throw.
        this.impl = (JNDIAgentService) fcItfImpl;
    }

    public Hashtable<String, Object> getEnvironment() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getEnvironment();
    }
}
