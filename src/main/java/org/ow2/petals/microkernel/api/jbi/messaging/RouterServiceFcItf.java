/*
 * Forwards each RouterService call from a Julia component interface object to a target object held
 * in one field. setFcItfImpl stores that target. Each service method first checks that a target is
 * present and otherwise throws NullPointerException with a fixed message. When a target is
 * present, the method passes its arguments, return value and exceptions through unchanged, so the
 * target must be bound before any routing call.
 */
package org.ow2.petals.microkernel.api.jbi.messaging;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;

public class RouterServiceFcItf extends BasicComponentInterface implements RouterService {

    /**
     * Receives every delegated call; it is null until setFcItfImpl stores a target, and becomes
     * null again if null is passed there.
     */
    private RouterService impl;

    /**
     * Leaves impl null, so every service method throws until setFcItfImpl is called.
     */
    public RouterServiceFcItf() {

    }

    public RouterServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object fcItfImpl) {
        super(owner, name, type, isInternal, fcItfImpl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast throws ClassCastException for an object that is not a RouterService, and in
        // that case the previous target stays in place.
        this.impl = (RouterService) fcItfImpl;
    }

    public void stopTraffic() {
        // Every service method repeats this guard, so calling through an unbound interface fails
        // at once with this message rather than inside the delegate call.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.stopTraffic();
    }

    public void removeComponent(PetalsComponentContext component) throws RoutingException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.removeComponent(component);
    }

    public void sendInNMR(PetalsMessageExchange messageExchange) throws RoutingException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.sendInNMR(messageExchange);
    }

    public boolean waitEndOfPendingExchange(long maxWaitTime) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        // Returns the target's boolean as it is; this wrapper adds no waiting or timeout logic of
        // its own around maxWaitTime.
        return impl.waitEndOfPendingExchange(maxWaitTime);
    }

    public void addComponent(PetalsComponentContext component) throws RoutingException {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }
        impl.addComponent(component);
    }

}
