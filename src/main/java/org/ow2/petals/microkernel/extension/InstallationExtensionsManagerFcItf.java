/*
 * Forwards getExtensions from a Fractal interface object to the InstallationExtensionsManager held
 * in impl. It throws NullPointerException while no target is set.
 */
package org.ow2.petals.microkernel.extension;

import java.util.List;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the InstallationExtensionsManager component, delegating to the bound
 * implementation.
 */
public class InstallationExtensionsManagerFcItf extends BasicComponentInterface implements InstallationExtensionsManager {

    /**
     * The only target of forwarded calls. It stays null until setFcItfImpl sets it.
     */
    private InstallationExtensionsManager impl;

    /**
     * Leaves impl null, so getExtensions throws until setFcItfImpl is called.
     */
    public InstallationExtensionsManagerFcItf() {
        super();
    }

    public InstallationExtensionsManagerFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * The cast rejects a non-InstallationExtensionsManager object with ClassCastException. Passing
     * null returns the interface to the unbound state.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (InstallationExtensionsManager) fcItfImpl;
    }

    public List<Component> getExtensions() {
        // Checked on every call because setFcItfImpl can set impl back to null at any time.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getExtensions();
    }
}
