/*
 * Forwards domain topology operations to the TopologyService object bound through setFcItfImpl.
 * These operations attach this container to a remote one in a named domain, detach it, check
 * whether a named container is reachable, and read the topology either as a set of string maps or
 * as a plain Object. impl is the only state. Every forwarding method first checks it and throws
 * NullPointerException when it is unset. The typed exceptions declared by attachContainerTo and
 * detachContainer come from the target and pass through without translation.
 */
package org.ow2.petals.microkernel.api.communication.topology;

import java.util.Map;
import java.util.Set;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.clientserverapi.topology.RemoteContainer;
import org.ow2.petals.clientserverapi.topology.exception.AttachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DetachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DomainIsNotDynamicException;
import org.ow2.petals.clientserverapi.topology.exception.InconsistencyException;
import org.ow2.petals.clientserverapi.topology.exception.NoDomainConfigurationProvidedException;
import org.ow2.petals.clientserverapi.topology.exception.NoRemoteContainerProvidedException;
import org.ow2.petals.clientserverapi.topology.exception.NoSecurityPassPhraseProvidedException;

/**
 * Fractal interface for the TopologyService component, delegating to the
 * bound implementation.
 * 
 */
public class TopologyServiceFcItf extends BasicComponentInterface implements
    TopologyService {

    /*
     * Fields
     */

    /**
     * Reference to the implementation of the FcItf.
     */
    private TopologyService impl;

    /*
     * Constructors
     */

    public TopologyServiceFcItf() {
        // Leaves impl null, so every topology call fails until setFcItfImpl runs.
        super();
    }

    public TopologyServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        // The impl argument goes to the Julia superclass; the impl field is not assigned here.
        super(owner, name, type, isInternal, impl);
    }

    /*
     * Methods
     */

    public Object getFcItfImpl() {
        // Returns the current target, or null when unbound.
        return this.impl;
    }

    public void setFcItfImpl(final Object fcItfImpl) {
        // Null is accepted and unbinds the target. A non-TopologyService object throws
        // ClassCastException.
        this.impl = (TopologyService) fcItfImpl;
    }

    public void attachContainerTo(final RemoteContainer remoteContainer,
            final String domainName)
            throws NoRemoteContainerProvidedException,
            NoDomainConfigurationProvidedException,
            DomainIsNotDynamicException, InconsistencyException,
            NoSecurityPassPhraseProvidedException, AttachContainerException {
        // Every forwarding method repeats this guard, turning an unset target into a descriptive
        // NullPointerException.
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // remoteContainer and domainName are forwarded as given. Any of the six declared
        // exceptions raised by the target reaches the caller unchanged.
        this.impl.attachContainerTo(remoteContainer, domainName);
    }

    public Set<Map<String, String>> retrieveTopology(final String domainName,
            final boolean includesLocalNames) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // The result is a set of String-to-String maps built by the target; this wrapper neither
        // copies nor inspects it.
        return this.impl.retrieveTopology(
                domainName, includesLocalNames);
    }

    public void detachContainer() throws DomainIsNotDynamicException,
            DetachContainerException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // DomainIsNotDynamicException and DetachContainerException from the target propagate as
        // declared.
        this.impl.detachContainer();
    }

    public boolean isContainerReachable(final String containerName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // This method declares no checked exception, so an unbound wrapper is the only failure
        // added here.
        return this.impl.isContainerReachable(containerName);
    }

    public Object retrieveTopologyObject(final String domainName,
            final boolean includesLocalNames) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        // It takes the same arguments as retrieveTopology but returns the target's result as an
        // untyped Object, so callers must cast it.
        return this.impl.retrieveTopologyObject(domainName,
                includesLocalNames);
    }

}
