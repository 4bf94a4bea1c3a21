/*
 * Interface object that forwards the Admin expose call to the implementation set through
 * setFcItfImpl.
 */
package org.objectweb.fractal.jmx.agent;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the admin interface of the JMX agent, delegating to the bound
 * implementation.
 */
public class AdminFcItf extends BasicComponentInterface implements Admin {

    private Admin impl;

    public AdminFcItf() {
        super();
    }

    public AdminFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // Null until this assigns it; the cast rejects any object that is not an Admin.
        this.impl = (Admin) fcItfImpl;
    }

    public void expose() {
        // Calling expose while unbound throws NullPointerException with an explanatory message
        // instead of reaching the delegate.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.expose();
    }
}
