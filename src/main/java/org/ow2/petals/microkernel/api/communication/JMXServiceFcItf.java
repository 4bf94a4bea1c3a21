/*
 * Relays JMX access to the JMXService object bound through setFcItfImpl. The three calls obtain
 * the local MBeanServer, get a JMXClient for a named Petals component, and give that client back.
 * The single piece of state is the impl reference. Each relayed method refuses to run, with a
 * NullPointerException, while that reference is null.
 */
package org.ow2.petals.microkernel.api.communication;

import javax.management.MBeanServer;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jmx.api.api.JMXClient;

/**
 * Fractal interface for the JMXService component, delegating to the bound
 * implementation.
 * 
 */
public class JMXServiceFcItf extends BasicComponentInterface implements
    JMXService {

    /*
     * Fields
     */

    /**
     * Reference to the implementation of the FcItf.
     */
    private JMXService impl;

    /*
     * Constructors
     */

    public JMXServiceFcItf() {
        // Leaves impl null until setFcItfImpl binds a target.
        super();
    }

    public JMXServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        // The impl argument goes to the Julia superclass; this constructor does not set the impl
        // field itself.
        super(owner, name, type, isInternal, impl);
    }

    /*
     * Methods
     */

    public Object getFcItfImpl() {
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // Casting null is allowed and unbinds the target. Any object not implementing JMXService
        // fails here with ClassCastException.
        this.impl = (JMXService) fcItfImpl;
    }

    public void returnJMXClient(final String petalsComponentName,
            final JMXClient jmxClient) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // Counterpart of getJMXClient. Both the component name and the client reach the target
        // untouched.
        this.impl.returnJMXClient(petalsComponentName, jmxClient);
    }

    public MBeanServer getLocalJMXServer() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // This path declares no checked exception, so an unbound wrapper surfaces only as the
        // NullPointerException above.
        return this.impl.getLocalJMXServer();
    }

    public JMXClient getJMXClient(final String petalsComponentName)
            throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // PetalsException from the target propagates as is; the returned client is not wrapped.
        return this.impl.getJMXClient(petalsComponentName);
    }

}
