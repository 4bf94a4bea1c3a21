/*
 * Forwards every MBeanNameBuilder call from a Fractal interface object to the implementation held
 * in impl. Three of the methods are declared by MBeanNameBuilder, and two, getJmxDomainName and
 * the one-argument createCustomComponentMBeanName, come from the JBI MBeanNames interface it
 * extends. Each method first checks impl and throws NullPointerException while no target is set.
 */
package org.ow2.petals.microkernel.jbi.management;

import javax.management.ObjectName;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Fractal interface for the MBeanNameBuilder component, delegating to the bound
 * implementation.
 */
public class MBeanNameBuilderFcItf extends BasicComponentInterface implements MBeanNameBuilder {

    /**
     * The only target of the five forwarding methods. It stays null until setFcItfImpl sets it.
     */
    private MBeanNameBuilder impl;

    /**
     * Leaves impl null, so all five methods throw until setFcItfImpl is called.
     */
    public MBeanNameBuilderFcItf() {
        super();
    }

    public MBeanNameBuilderFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * An object that is not an MBeanNameBuilder fails the cast with ClassCastException. Null puts
     * the interface back in the unbound state.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (MBeanNameBuilder) fcItfImpl;
    }

    /**
     * Each method repeats the null check because impl can be reset at any time.
     */
    public ObjectName createInstallerName(final String componentName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.createInstallerName(componentName);
    }

    public ObjectName createComponentLifeCycleName(final String componentName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.createComponentLifeCycleName(componentName);
    }

    /**
     * This two-argument overload is declared by MBeanNameBuilder itself. The one-argument overload
     * below comes from MBeanNames, and each forwards to the implementation method with the same
     * parameters.
     */
    public ObjectName createCustomComponentMBeanName(final String customName, final String componentName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.createCustomComponentMBeanName(customName, componentName);
    }

    /**
     * Comes from MBeanNames and forwards to the implementation with no arguments.
     */
    public String getJmxDomainName() {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getJmxDomainName();
    }

    /**
     * Calls on this overload go to the implementation's one-argument version, not to the
     * two-argument one above.
     */
    public ObjectName createCustomComponentMBeanName(final String customName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.createCustomComponentMBeanName(customName);
    }
}
