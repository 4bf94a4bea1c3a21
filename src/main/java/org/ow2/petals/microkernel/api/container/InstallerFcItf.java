/*
 * Forwards Installer operations from a Fractal/Julia interface object to a target stored by
 * setFcItfImpl. These cover initialising with a Context, bootstrapping, installing, recovering and
 * uninstalling a component, plus reads of its descriptor, install root, thread, context and
 * component. The impl field is the only state, and each method throws a NullPointerException about
 * the unbound interface while it is null. Calls reach the target in whatever order the caller
 * makes them. This class enforces no sequence such as init before install and leaves that to the
 * target. Results and checked exceptions come back unchanged.
 */
package org.ow2.petals.microkernel.api.container;

import java.io.IOException;

import javax.jbi.JBIException;
import javax.management.ObjectName;
import javax.naming.NamingException;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.management.Context;

public class InstallerFcItf extends BasicComponentInterface implements Installer
{
    /**
     * Target installer; null means unbound.
     */
    private Installer impl ;

    /**
     * Leaves the target unset, so setFcItfImpl must run before any Installer method is called.
     */
    public InstallerFcItf() {
    }

    public InstallerFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object interceptor) {
        // The superclass keeps the metadata; impl is left untouched.
        super(owner, name, type, isInternal, interceptor);
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#getFcItfImpl()
     */
    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#setFcItfImpl(Object)
     */
    public void setFcItfImpl(Object impl) {
        // Throws ClassCastException if the object is not an Installer; null is stored and unbinds
        // the interface.
        this.impl = (Installer)impl;
    }

    /**
     * {@inheritDoc}
     * @see Installer#init(Context)
     */
    public void init(Context context) throws IOException, JBIException, NamingException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// IOException, JBIException and NamingException from the target's init all reach the
    	// caller unwrapped.
    	this.impl.init(context);
    }

    /**
     * {@inheritDoc}
     * @see Installer#installInternal()
     */
    public ComponentLifeCycle installInternal() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// installInternal and recoverInternal both hand back the target's ComponentLifeCycle, and
    	// recoverInternal also forwards its Context.
    	return this.impl.installInternal();
    }

    /**
     * {@inheritDoc}
     * @see Installer#recoverInternal(Context)
     */
    public ComponentLifeCycle recoverInternal(final Context context) throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.recoverInternal(context);
    }

    /**
     * {@inheritDoc}
     * @see Installer#getInstallerConfigurationMBean()
     */
    public ObjectName getInstallerConfigurationMBean() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getInstallerConfigurationMBean();
    }

    /**
     * {@inheritDoc}
     * @see Installer#getJBIDescriptor()
     */
    public Jbi getJBIDescriptor() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getJBIDescriptor();
    }

    /**
     * {@inheritDoc}
     * @see Installer#getInstallRoot()
     */
    public String getInstallRoot() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getInstallRoot();
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponentThread()
     */
    public IsolatingThread getComponentThread() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getComponentThread();
    }

    /**
     * {@inheritDoc}
     * @see Installer#initBootstrap()
     */
    public void initBootstrap() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.initBootstrap();
    }

    /**
     * {@inheritDoc}
     * @see Installer#install()
     */
    public ObjectName install() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// install returns the target's ObjectName, whereas installInternal returns a
    	// ComponentLifeCycle.
    	return this.impl.install();
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponentName()
     */
    public String getComponentName() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getComponentName();
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponentContext()
     */
    public PetalsComponentContext getComponentContext() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getComponentContext();
    }

    /**
     * {@inheritDoc}
     * @see Installer#uninstall()
     */
    public void uninstall() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.uninstall();
    }

    /**
     * {@inheritDoc}
     * @see Installer#isInstalled()
     */
    public boolean isInstalled() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The installed flag is read from the target on every call and never cached, so it
    	// reflects the target's current answer.
    	return this.impl.isInstalled();
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponent()
     */
    public javax.jbi.component.Component getComponent() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The return type is the JBI Component, written fully qualified because the Fractal
    	// Component imported above has the same simple name.
    	return this.impl.getComponent();
    }

}
