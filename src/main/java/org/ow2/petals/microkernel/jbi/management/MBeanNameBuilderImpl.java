/*
 * Builds JMX ObjectNames in the fixed "Petals" domain from a type key, a name and, for
 * component-scoped custom MBeans, a component key. For example,
 * createComponentLifeCycleName("se-a") gives Petals:type=ComponentLifeCycle,name=se-a. Values are
 * concatenated without quoting, so a name holding characters that ObjectName rejects, such as ','
 * or '=', ends in an IllegalArgumentException that wraps the MalformedObjectNameException.
 */
package org.ow2.petals.microkernel.jbi.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Names of the MBeans of the container, in the "Petals" JMX domain.
 */
public class MBeanNameBuilderImpl extends FractalComponent implements MBeanNameBuilder {

    private static final String DOMAIN = "Petals";

    public MBeanNameBuilderImpl() {
        super();
    }

    private static ObjectName name(final String properties) {
        try {
            return new ObjectName(DOMAIN + ":" + properties);
        } catch (final MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ObjectName createInstallerName(final String componentName) {
        return name("type=Installer,name=" + componentName);
    }

    public ObjectName createComponentLifeCycleName(final String componentName) {
        return name("type=ComponentLifeCycle,name=" + componentName);
    }

    public ObjectName createCustomComponentMBeanName(final String customName, final String componentName) {
        return name("type=Custom,name=" + customName + ",component=" + componentName);
    }

    public String getJmxDomainName() {
        return DOMAIN;
    }

    /**
     * Without a component key, so custom MBeans named this way are not scoped to a component;
     * "stats" gives Petals:type=Custom,name=stats.
     */
    public ObjectName createCustomComponentMBeanName(final String customName) {
        return name("type=Custom,name=" + customName);
    }
}
