/*
 * Forwards every InstallationService call, including those inherited from the JBI
 * InstallationServiceMBean, unchanged to a single delegate, and adds no behaviour of its own. The
 * delegate is set through setFcItfDelegate, either by the Fractal runtime after the public
 * constructor or by clone, and initFcController does nothing. Exceptions thrown by the delegate
 * reach the caller unchanged.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import javax.management.ObjectName;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.petals.microkernel.api.container.Installer;

/**
 * Interceptor of the InstallationService server interface, delegating each call to the
 * content of the component.
 */
public class InstallationServiceInterceptorLC1a2eb783 implements InstallationService, Interceptor {

    /**
     * Null until setFcItfDelegate runs; any forwarded call before that throws
     * NullPointerException.
     */
    private InstallationService delegate;

    /**
     * Leaves the delegate unset; setFcItfDelegate must be called before any other method.
     */
    public InstallationServiceInterceptorLC1a2eb783() {
        super();
    }

    /**
     * Used by clone, so the copy starts with the same delegate.
     */
    private InstallationServiceInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    /**
     * Returns a new interceptor bound to the same delegate object, not a copy of it, so both
     * forward to one target.
     */
    public Object clone() {
        return new InstallationServiceInterceptorLC1a2eb783(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    /**
     * Casts the argument, so a delegate that does not implement InstallationService fails here
     * with ClassCastException rather than on its first call.
     */
    public void setFcItfDelegate(final Object delegate) {
        this.delegate = (InstallationService) delegate;
    }

    /**
     * Comes from the JBI InstallationServiceMBean; cleanUp is passed through untouched.
     */
    public boolean unloadInstaller(final java.lang.String jmxName, final boolean cleanUp) {
        return this.delegate.unloadInstaller(jmxName, cleanUp);
    }

    /**
     * Versioned overload; the one-argument form further down is forwarded separately.
     */
    public boolean uninstallSharedLibrary(final java.lang.String libName, final java.lang.String version) {
        return this.delegate.uninstallSharedLibrary(libName, version);
    }

    public java.lang.String[] uninstallAllSharedLibraries() {
        return this.delegate.uninstallAllSharedLibraries();
    }

    public java.lang.String[] shutdownAllComponents() {
        return this.delegate.shutdownAllComponents();
    }

    public java.lang.String installSharedLibrary(final java.lang.String slArchive) {
        return this.delegate.installSharedLibrary(slArchive);
    }

    public java.lang.String[] startAllComponents() {
        return this.delegate.startAllComponents();
    }

    public boolean startComponent(final java.lang.String compName) throws javax.jbi.JBIException {
        return this.delegate.startComponent(compName);
    }

    /**
     * Unlike loadNewInstaller below, returns the container's Installer object instead of an
     * ObjectName, and declares JBIException and MalformedURLException.
     */
    public org.ow2.petals.microkernel.api.container.Installer loadNewInstallerInternal(final java.lang.String installerArchive) throws javax.jbi.JBIException, java.net.MalformedURLException {
        return this.delegate.loadNewInstallerInternal(installerArchive);
    }

    public boolean forceUnloadInstaller(final java.lang.String jmxName) {
        return this.delegate.forceUnloadInstaller(jmxName);
    }

    public boolean stopComponent(final java.lang.String compName) throws javax.jbi.JBIException {
        return this.delegate.stopComponent(compName);
    }

    public java.lang.String[] getInstalledComponentsForSharedLibrary(final java.lang.String libName, final java.lang.String version) throws java.lang.Exception {
        return this.delegate.getInstalledComponentsForSharedLibrary(libName, version);
    }

    public java.lang.String[][] getInstalledSharedLibraries() {
        return this.delegate.getInstalledSharedLibraries();
    }

    public java.lang.String[] unloadAllInstallers(final boolean cleanUp) {
        return this.delegate.unloadAllInstallers(cleanUp);
    }

    public java.lang.String[] uninstallAllNoMoreUsedComponents() {
        return this.delegate.uninstallAllNoMoreUsedComponents();
    }

    public java.lang.String[] uninstallAllComponents() {
        return this.delegate.uninstallAllComponents();
    }

    public boolean uninstallComponent(final java.lang.String jmxName) throws javax.jbi.JBIException {
        return this.delegate.uninstallComponent(jmxName);
    }

    public java.lang.String[] getInstallers() {
        return this.delegate.getInstallers();
    }

    public java.lang.String[] stopAllComponents() {
        return this.delegate.stopAllComponents();
    }

    /**
     * One-argument form from the JBI MBean, distinct from the versioned overload above.
     */
    public boolean uninstallSharedLibrary(final java.lang.String libName) {
        return this.delegate.uninstallSharedLibrary(libName);
    }

    public java.lang.String[] shutdownAllNoMoreUsedComponents() {
        return this.delegate.shutdownAllNoMoreUsedComponents();
    }

    public java.lang.String[] uninstallAllNoMoreUsedSharedLibraries() {
        return this.delegate.uninstallAllNoMoreUsedSharedLibraries();
    }

    public boolean shutdownComponent(final java.lang.String compName) throws javax.jbi.JBIException {
        return this.delegate.shutdownComponent(compName);
    }

    /**
     * Declares java.lang.Exception, so any checked failure of the delegate passes straight
     * through.
     */
    public void shutdown() throws java.lang.Exception {
        this.delegate.shutdown();
    }

    public org.ow2.petals.microkernel.api.container.Installer loadInstallerInternal(final java.lang.String jmxName) throws javax.jbi.JBIException {
        return this.delegate.loadInstallerInternal(jmxName);
    }

    /**
     * Returns an ObjectName, where loadInstallerInternal above returns an Installer for the same
     * jmxName argument.
     */
    public javax.management.ObjectName loadInstaller(final java.lang.String jmxName) {
        return this.delegate.loadInstaller(jmxName);
    }

    public javax.management.ObjectName loadNewInstaller(final java.lang.String installerArchive) {
        return this.delegate.loadNewInstaller(installerArchive);
    }
}
