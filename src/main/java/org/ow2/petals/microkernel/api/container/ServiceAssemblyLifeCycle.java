/*
 * Declares the life cycle of a service assembly: init, start, stop and shutDown with matching
 * state queries, the service unit life cycles it holds, and the descriptor it was initialized
 * from.
 */
package org.ow2.petals.microkernel.api.container;

/**
 * Fractal interface "ServiceAssemblyLifeCycle" of the Petals container.
 */
public interface ServiceAssemblyLifeCycle {

    java.util.List<java.lang.String> init() throws javax.jbi.JBIException;

    java.util.List<java.lang.String> start() throws javax.jbi.JBIException;

    void shutDown() throws javax.jbi.JBIException;

    void stop() throws javax.jbi.JBIException;

    boolean isStartedState();

    boolean isStoppedState();

    boolean isShutdownState();

    java.util.Collection<org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle> getServiceUnitLifeCycles();

    /**
     * Service units join and leave the assembly through registerSU and unregisterSU; only
     * registering declares JBIException.
     */
    void registerSU(org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle serviceUnitLifeCycle) throws javax.jbi.JBIException;

    void unregisterSU(org.ow2.petals.microkernel.api.container.ServiceUnitLifeCycle serviceUnitLifeCycle);

    String getCurrentState();

    org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly getServiceAssembly();

    /**
     * This init overload takes the assembly descriptor, while the no-argument init returns a list
     * of strings.
     */
    void init(org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly serviceAssembly) throws javax.jbi.JBIException;
}
