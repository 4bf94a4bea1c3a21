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
    private Installer impl ;

    public InstallerFcItf() {
    }

    public InstallerFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object interceptor) {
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
        this.impl = (Installer)impl;
    }

    /**
     * {@inheritDoc}
     * @see Installer#init(Context)
     */
    public void init(Context context) throws IOException, JBIException, NamingException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.init(context);
    }

    /**
     * {@inheritDoc}
     * @see Installer#installInternal()
     */
    public ComponentLifeCycle installInternal() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ComponentLifeCycle re;
    	re = this.impl.installInternal();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#recoverInternal(Context)
     */
    public ComponentLifeCycle recoverInternal(final Context context) throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ComponentLifeCycle re;
    	re = this.impl.recoverInternal(context);
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getInstallerConfigurationMBean()
     */
    public ObjectName getInstallerConfigurationMBean() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	ObjectName re;
    	re = this.impl.getInstallerConfigurationMBean();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getJBIDescriptor()
     */
    public Jbi getJBIDescriptor() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	Jbi re;
    	re = this.impl.getJBIDescriptor();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getInstallRoot()
     */
    public String getInstallRoot() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	String re;
    	re = this.impl.getInstallRoot();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponentThread()
     */
    public IsolatingThread getComponentThread() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	IsolatingThread re;
    	re = this.impl.getComponentThread();
    	return re;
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
    	ObjectName re;
    	re = this.impl.install();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponentName()
     */
    public String getComponentName() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	String re;
    	re = this.impl.getComponentName();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponentContext()
     */
    public PetalsComponentContext getComponentContext() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	PetalsComponentContext re;
    	re = this.impl.getComponentContext();
    	return re;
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
    	boolean re;
    	re = this.impl.isInstalled();
    	return re;
    }

    /**
     * {@inheritDoc}
     * @see Installer#getComponent()
     */
    public javax.jbi.component.Component getComponent() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	javax.jbi.component.Component re;
    	re = this.impl.getComponent();
    	return re;
    }

}
