/*
 * Forwards the level queries and changes of the JMX interface to the object held in impl, and
 * throws a NullPointerException while nothing is bound.
 */
package org.ow2.petals.microkernel.system.logging;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the LoggingServiceMBean component, delegating to the bound
 * implementation.
 */
public class LoggingServiceMBeanFcItf extends BasicComponentInterface implements LoggingServiceMBean {

    /**
     * Target of every call; in this class it is assigned only by setFcItfImpl and stays null until
     * then.
     */
    private LoggingServiceMBean impl;

    public LoggingServiceMBeanFcItf() {
        super();
    }

    public LoggingServiceMBeanFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // The cast throws ClassCastException for an object that is not a LoggingServiceMBean; null
        // passes the cast and leaves the interface unbound, so later calls fail with the
        // NullPointerException below.
        this.impl = (LoggingServiceMBean) fcItfImpl;
    }

    public String getLevel(final String loggerName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getLevel(loggerName);
    }

    public void setLevel(final String loggerName, final String level) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.setLevel(loggerName, level);
    }
}
