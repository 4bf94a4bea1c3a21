package org.ow2.petals.microkernel.jbi.management;

import javax.management.ObjectName;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the MBeanNameBuilderImpl component.
 */
public class MBeanNameBuilderImpl extends FractalComponent implements MBeanNameBuilder {

    public MBeanNameBuilderImpl() {
        super();
    }

    public ObjectName createInstallerName(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName createComponentLifeCycleName(final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName createCustomComponentMBeanName(final String customName, final String componentName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getJmxDomainName() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName createCustomComponentMBeanName(final String customName) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
