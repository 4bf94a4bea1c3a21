/*
 * Forwards ComponentLifeCycle calls, such as start, stop, shutDown and the state and MBean-name
 * queries, from a Fractal/Julia interface object to the target installed with setFcItfImpl. The
 * impl field is the only state. While it is null, each method throws a NullPointerException about
 * the unbound interface. Once it is set, results and JBIException pass straight back from the
 * target.
 */
package org.ow2.petals.microkernel.api.container;

import javax.jbi.JBIException;
import javax.management.ObjectName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class ComponentLifeCycleFcItf extends BasicComponentInterface implements ComponentLifeCycle
{
    /**
     * Lifecycle target, null until bound; rebinding replaces it for all later calls.
     */
    private ComponentLifeCycle impl ;

    public ComponentLifeCycleFcItf() {
    }

    public ComponentLifeCycleFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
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
        // Throws ClassCastException for an object that is not a ComponentLifeCycle; null unbinds
        // the interface.
        this.impl = (ComponentLifeCycle)impl;
    }

    /**
     * {@inheritDoc}
     * @see ComponentLifeCycle#stop()
     */
    public void stop() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// No ordering between start, stop and shutDown is enforced here. Each call goes straight
    	// to the target, which owns the state transitions.
    	this.impl.stop();
    }

    /**
     * {@inheritDoc}
     * @see ComponentLifeCycle#getCurrentState()
     */
    public String getCurrentState() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getCurrentState();
    }

    /**
     * {@inheritDoc}
     * @see ComponentLifeCycle#shutDown()
     */
    public void shutDown() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.shutDown();
    }

    /**
     * {@inheritDoc}
     * @see ComponentLifeCycle#start()
     */
    public void start() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.start();
    }

    /**
     * {@inheritDoc}
     * @see ComponentLifeCycle#getExtensionMBeanName()
     */
    public ObjectName getExtensionMBeanName() throws JBIException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// A JBIException from the target propagates unchanged.
    	return this.impl.getExtensionMBeanName();
    }

}
