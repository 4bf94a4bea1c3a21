/*
 * Interface object that forwards JMX notifications to the implementation set through setFcItfImpl,
 * failing fast while none is bound.
 */
package juliac.generated.javax.management;

import javax.management.Notification;
import javax.management.NotificationListener;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for javax.management.NotificationListener, delegating to
 * the bound implementation.
 */
public class NotificationListenerFcItf extends BasicComponentInterface implements NotificationListener {

    /**
     * Stays null until setFcItfImpl is called; getFcItfImpl returns it as is.
     */
    private NotificationListener impl;

    public NotificationListenerFcItf() {
        super();
    }

    public NotificationListenerFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * The cast throws ClassCastException for an object that is not a NotificationListener.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (NotificationListener) fcItfImpl;
    }

    public void handleNotification(final Notification notification, final Object handback) {
        // An unbound interface raises NullPointerException with an explanatory message rather than
        // a bare one.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.handleNotification(notification, handback);
    }
}
