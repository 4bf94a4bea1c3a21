/*
 * Forwards each ExtendedComponentLifeCycle call unchanged to a delegate object and implements
 * Julia's Interceptor contract. The public constructor leaves the delegate unset until
 * setFcItfDelegate is called. clone builds a new interceptor that shares the same delegate.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import javax.jbi.JBIException;
import javax.management.ObjectName;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Interceptor of the ExtendedComponentLifeCycle server interface, delegating each call to the
 * content of the component.
 */
public class ExtendedComponentLifeCycleInterceptorLC1a2eb783 implements ExtendedComponentLifeCycle, Interceptor {

    private ExtendedComponentLifeCycle delegate;

    public ExtendedComponentLifeCycleInterceptorLC1a2eb783() {
        super();
    }

    /**
     * Used only by clone, to copy the current delegate.
     */
    private ExtendedComponentLifeCycleInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    public Object clone() {
        return new ExtendedComponentLifeCycleInterceptorLC1a2eb783(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    public void setFcItfDelegate(final Object delegate) {
        // The cast runs when the delegate is set, so an object of another type fails here with
        // ClassCastException rather than at the first forwarded call.
        this.delegate = (ExtendedComponentLifeCycle) delegate;
    }

    public void stop() throws JBIException {
        this.delegate.stop();
    }

    public String getCurrentState() {
        return this.delegate.getCurrentState();
    }

    public void shutDown() throws JBIException {
        this.delegate.shutDown();
    }

    public void setForcedState(final boolean force) {
        this.delegate.setForcedState(force);
    }

    public void start() throws JBIException {
        this.delegate.start();
    }

    public ObjectName getExtensionMBeanName() throws JBIException {
        return this.delegate.getExtensionMBeanName();
    }
}
