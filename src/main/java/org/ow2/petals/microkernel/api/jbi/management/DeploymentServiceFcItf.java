/*
 * Delegates the DeploymentService operations to one object installed through setFcItfImpl. These
 * cover deploying and undeploying assemblies, starting, stopping and shutting them down singly or
 * all at once, and querying deployed assemblies, service units, components, descriptors and
 * states. Every method first checks that a delegate is present and throws NullPointerException if
 * not. It then forwards its arguments in order and returns the delegate's string, array or boolean
 * result. Methods declaring Exception let whatever the delegate throws pass through, while the
 * bulk and force methods declare none.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * The class implementing the component interface for DeploymentService
 * 
 */
public class DeploymentServiceFcItf extends BasicComponentInterface implements DeploymentService {

    /**
     * Single delegate for every operation; it is null until setFcItfImpl installs one.
     */
    private DeploymentService impl;

    /**
     * Leaves the delegate and interface metadata unset here, so setFcItfImpl must be called before
     * any operation.
     */
    public DeploymentServiceFcItf() {
    }

    /**
     * Forwards owner, name, type, internal flag and interceptor to BasicComponentInterface
     * unchanged.
     */
    public DeploymentServiceFcItf(Component owner, String name, Type type, boolean isInternal,
            Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * A non-DeploymentService object fails the cast with ClassCastException and keeps the old
     * delegate. Null is stored and makes every operation throw NullPointerException.
     */
    public void setFcItfImpl(Object impl) {
        this.impl = (DeploymentService) impl;
    }

    /**
     * No-argument shutdown, separate from shutDown(String) further down, which takes a single
     * assembly name.
     */
    public void shutdown()
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        impl.shutdown();
    }

    /**
     * The string goes to the delegate unchanged and its string result is returned as is; any
     * exception from the delegate escapes to the caller.
     */
    public java.lang.String deploy(
            java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.deploy(_FcArg0);
    }

    /**
     * Declares no checked exception, so only the missing-delegate NullPointerException or the
     * delegate's unchecked exceptions can come out.
     */
    public boolean canDeployToComponent(
            java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.canDeployToComponent(_FcArg0);
    }

    public java.lang.String undeploy(java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.undeploy(_FcArg0);
    }

    /**
     * This and the following lookups return the delegate's own array references, with nothing
     * copied or filtered here.
     */
    public java.lang.String[] getDeployedServiceUnitList(
            java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getDeployedServiceUnitList(_FcArg0);
    }

    public java.lang.String[] getComponentsForDeployedServiceAssembly(
            java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getComponentsForDeployedServiceAssembly(_FcArg0);
    }

    public java.lang.String[] getServiceUnitForServiceAssembly(
            java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getServiceUnitForServiceAssembly(_FcArg0);
    }

    public java.lang.String getServiceAssemblyDescriptor(
            java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getServiceAssemblyDescriptor(_FcArg0);
    }

    /**
     * Unlike undeploy, this returns a boolean and declares no checked exception, yet it reaches
     * the same delegate.
     */
    public boolean forceUndeploy(java.lang.String _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.forceUndeploy(_FcArg0);
    }

    /**
     * Takes no argument and lists whatever the delegate reports as deployed.
     */
    public java.lang.String[] getDeployedServiceAssemblies()
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getDeployedServiceAssemblies();
    }

    public java.lang.String[] getDeployedServiceAssembliesForComponent(
            java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getDeployedServiceAssembliesForComponent(_FcArg0);
    }

    /**
     * The boolean flag is forwarded without interpretation, and the returned array is whatever the
     * delegate reports.
     */
    public java.lang.String[] undeployAllServiceAssemblies(boolean _FcArg0) {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.undeployAllServiceAssemblies(_FcArg0);
    }

    /**
     * The bulk stop, start and shutdown methods each make one delegate call and return its array;
     * this wrapper adds no per-assembly loop.
     */
    public java.lang.String[] stopAllServiceAssemblies() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.stopAllServiceAssemblies();
    }

    /**
     * stop, getState and start each forward one assembly name and return the delegate's string.
     */
    public java.lang.String stop(java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.stop(_FcArg0);
    }

    public java.lang.String getState(java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.getState(_FcArg0);
    }

    public java.lang.String start(java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.start(_FcArg0);
    }

    public java.lang.String[] startAllServiceAssemblies() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.startAllServiceAssemblies();
    }

    public java.lang.String[] shutdownAllServiceAssemblies() {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.shutdownAllServiceAssemblies();
    }

    /**
     * Capitalised shutDown is the single-assembly variant, distinct from the no-argument shutdown
     * above, and forwards to the delegate's shutDown(String).
     */
    public java.lang.String shutDown(java.lang.String _FcArg0)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.shutDown(_FcArg0);
    }

    /**
     * Both strings go to the delegate in the given order, and neither is checked by the wrapper.
     */
    public boolean isDeployedServiceUnit(
            java.lang.String _FcArg0, java.lang.String _FcArg1)
            throws java.lang.Exception {

        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
        }

        return impl.isDeployedServiceUnit(_FcArg0, _FcArg1);
    }

}
