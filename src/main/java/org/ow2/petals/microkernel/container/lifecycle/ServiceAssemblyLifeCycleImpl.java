package org.ow2.petals.microkernel.container.lifecycle;

import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the ServiceAssemblyLifeCycleImpl component.
 */
public class ServiceAssemblyLifeCycleImpl extends FractalComponent implements ServiceAssemblyLifeCycle {

    public ServiceAssemblyLifeCycleImpl() {
        super("container", "systemstate");
    }

    public java.util.List<java.lang.String> init() throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.util.List<java.lang.String> start() throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void shutDown() throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void stop() throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isStartedState() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isStoppedState() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isShutdownState() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.util.Collection<org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle> getServiceUnitLifeCycles() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void registerSU(final org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle arg0) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void unregisterSU(final org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getCurrentState() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly getServiceAssembly() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void init(final org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly arg0) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
