/*
 * Passes each DeploymentService call straight to a delegate held in one field, with arguments,
 * results and exceptions unchanged. Only shutdown is declared by DeploymentService itself; the
 * other methods come through DeploymentServiceMBean and are forwarded the same way. The delegate
 * must be set by setFcItfDelegate, or by the private constructor that clone uses, before any call,
 * or the call throws NullPointerException. initFcController does nothing.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Interceptor of the DeploymentService server interface, delegating each call to the
 * content of the component.
 */
public class DeploymentServiceInterceptorLC1a2eb783 implements DeploymentService, Interceptor {

    /**
     * Shared target of every forwarding method below; null until it is set.
     */
    private DeploymentService delegate;

    public DeploymentServiceInterceptorLC1a2eb783() {
        super();
    }

    private DeploymentServiceInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    /**
     * Hands the current delegate to the private constructor, so the copy forwards to the same
     * object, not a duplicate.
     */
    public Object clone() {
        return new DeploymentServiceInterceptorLC1a2eb783(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    public void setFcItfDelegate(final Object delegate) {
        // A non-DeploymentService object fails here with ClassCastException; null is stored
        // without error.
        this.delegate = (DeploymentService) delegate;
    }

    public void shutdown() throws java.lang.Exception {
        this.delegate.shutdown();
    }

    /**
     * Parameters keep the names _FcArg0 and _FcArg1 and are passed on in the same order.
     */
    public java.lang.String deploy(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.deploy(_FcArg0);
    }

    public boolean canDeployToComponent(final java.lang.String _FcArg0) {
        return this.delegate.canDeployToComponent(_FcArg0);
    }

    public java.lang.String undeploy(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.undeploy(_FcArg0);
    }

    public java.lang.String[] getDeployedServiceUnitList(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.getDeployedServiceUnitList(_FcArg0);
    }

    public java.lang.String[] getComponentsForDeployedServiceAssembly(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.getComponentsForDeployedServiceAssembly(_FcArg0);
    }

    public java.lang.String[] getServiceUnitForServiceAssembly(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.getServiceUnitForServiceAssembly(_FcArg0);
    }

    public java.lang.String getServiceAssemblyDescriptor(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.getServiceAssemblyDescriptor(_FcArg0);
    }

    /**
     * Unlike undeploy, forceUndeploy declares no checked exception, so only unchecked ones can
     * leave it.
     */
    public boolean forceUndeploy(final java.lang.String _FcArg0) {
        return this.delegate.forceUndeploy(_FcArg0);
    }

    public java.lang.String[] getDeployedServiceAssemblies() throws java.lang.Exception {
        return this.delegate.getDeployedServiceAssemblies();
    }

    public java.lang.String[] getDeployedServiceAssembliesForComponent(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.getDeployedServiceAssembliesForComponent(_FcArg0);
    }

    /**
     * The boolean is passed through as is; this class does not read it.
     */
    public java.lang.String[] undeployAllServiceAssemblies(final boolean _FcArg0) {
        return this.delegate.undeployAllServiceAssemblies(_FcArg0);
    }

    public java.lang.String[] stopAllServiceAssemblies() {
        return this.delegate.stopAllServiceAssemblies();
    }

    public java.lang.String stop(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.stop(_FcArg0);
    }

    public java.lang.String getState(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.getState(_FcArg0);
    }

    public java.lang.String start(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.start(_FcArg0);
    }

    public java.lang.String[] startAllServiceAssemblies() {
        return this.delegate.startAllServiceAssemblies();
    }

    public java.lang.String[] shutdownAllServiceAssemblies() {
        return this.delegate.shutdownAllServiceAssemblies();
    }

    public java.lang.String shutDown(final java.lang.String _FcArg0) throws java.lang.Exception {
        return this.delegate.shutDown(_FcArg0);
    }

    /**
     * Returns the delegate's boolean as is; any exception the delegate throws passes through.
     */
    public boolean isDeployedServiceUnit(final java.lang.String _FcArg0, final java.lang.String _FcArg1) throws java.lang.Exception {
        return this.delegate.isDeployedServiceUnit(_FcArg0, _FcArg1);
    }
}
