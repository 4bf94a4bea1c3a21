/*
 * Implements ExtendedComponentLifeCycle as a Fractal component interface object that forwards
 * every call to a delegate stored in impl. The owner, name, type, collection flag and interceptor
 * go unchanged to BasicComponentInterface. Each lifecycle method first checks that a delegate has
 * been set. If none is set it throws a NullPointerException with a fixed message; otherwise it
 * makes the same call on the delegate, returning its result and letting any JBIException
 * propagate.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import javax.jbi.JBIException;
import javax.management.ObjectName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class ExtendedComponentLifeCycleFcItf
    extends BasicComponentInterface
    implements ExtendedComponentLifeCycle
{
    /**
     * Holds the delegate that every call is forwarded to. It stays null until setFcItfImpl is
     * given an object.
     */
    private ExtendedComponentLifeCycle impl;

    public ExtendedComponentLifeCycleFcItf() {
        super();
    }

    public ExtendedComponentLifeCycleFcItf(
        final Component owner,
        final String name,
        final Type type,
        final boolean isCollectionItf,
        final Object interceptor)
    {
        super(owner, name, type, isCollectionItf, interceptor);
    }

    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * The cast means a non-null object that does not implement ExtendedComponentLifeCycle fails
     * here with a ClassCastException. Passing null puts the interface back into the state where
     * every call throws.
     */
    public void setFcItfImpl(final Object impl) {
        this.impl = (ExtendedComponentLifeCycle) impl;
    }

    @Override
    public void stop() throws JBIException {
        // An unset delegate is reported as a NullPointerException with this message rather than
        // failing inside the call.
        if (impl == null) {
            throw new NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.stop();
    }

    @Override
    public String getCurrentState() {
        if (impl == null) {
            throw new NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        return impl.getCurrentState();
    }

    @Override
    public void shutDown() throws JBIException {
        if (impl == null) {
            throw new NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.shutDown();
    }

    @Override
    public void setForcedState(final boolean force) {
        if (impl == null) {
            throw new NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // The flag is passed on unchanged. No state is kept in this object apart from the delegate
        // reference.
        impl.setForcedState(force);
    }

    @Override
    public void start() throws JBIException {
        if (impl == null) {
            throw new NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.start();
    }

    @Override
    public ObjectName getExtensionMBeanName() throws JBIException {
        if (impl == null) {
            throw new NullPointerException(
                "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // A JBIException from the delegate reaches the caller unchanged, as it does for start,
        // stop and shutDown.
        return impl.getExtensionMBeanName();
    }
}
