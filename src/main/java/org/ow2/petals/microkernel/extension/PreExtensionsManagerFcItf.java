/*
 * Forwards getExtensions from a Fractal interface object to the PreExtensionsManager held in impl.
 * It throws NullPointerException while no target is set.
 */
package org.ow2.petals.microkernel.extension;

import java.util.List;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the PreExtensionsManager component, delegating to the bound
 * implementation.
 */
public class PreExtensionsManagerFcItf extends BasicComponentInterface implements PreExtensionsManager {

    /**
     * The only target of forwarded calls, null until setFcItfImpl sets it.
     */
    private PreExtensionsManager impl;

    /**
     * Leaves impl null, so every call throws until a target is set.
     */
    public PreExtensionsManagerFcItf() {
        super();
    }

    public PreExtensionsManagerFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * A non-PreExtensionsManager object fails the cast with ClassCastException. Null makes the
     * interface unbound again.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (PreExtensionsManager) fcItfImpl;
    }

    public List<Component> getExtensions() {
        // Tested on each call because impl can be set back to null.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getExtensions();
    }
}
