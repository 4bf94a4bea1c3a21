package org.ow2.petals.microkernel.container.lifecycle;

import javax.jbi.JBIException;
import javax.management.ObjectName;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the ComponentLifeCycleImpl component.
 */
public class ComponentLifeCycleImpl extends FractalComponent implements ExtendedComponentLifeCycle {

    public ComponentLifeCycleImpl() {
        super("systemstate", "container", "installer");
    }

    public void stop() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getCurrentState() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void shutDown() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void setForcedState(final boolean force) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void start() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName getExtensionMBeanName() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
