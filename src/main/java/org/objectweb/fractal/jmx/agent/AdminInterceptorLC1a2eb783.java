package org.objectweb.fractal.jmx.agent;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Interceptor of the Admin server interface, delegating each call to the
 * content of the component.
 */
public class AdminInterceptorLC1a2eb783 implements Admin, Interceptor {

    private Admin delegate;

    public AdminInterceptorLC1a2eb783() {
        super();
    }

    private AdminInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    public Object clone() {
        return new AdminInterceptorLC1a2eb783(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    public void setFcItfDelegate(final Object delegate) {
        this.delegate = (Admin) delegate;
    }

    public void expose() {
        this.delegate.expose();
    }
}
