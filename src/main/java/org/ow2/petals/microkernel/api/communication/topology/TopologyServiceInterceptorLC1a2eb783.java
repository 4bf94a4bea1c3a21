/*
 * Forwards every TopologyService call, with its arguments, result and exceptions unchanged, to one
 * delegate object held in a field, and adds no checks or handling of its own. The delegate is set
 * by setFcItfDelegate, or by the private constructor that clone uses. A service call made before
 * either has run dereferences a null field and throws NullPointerException. initFcController does
 * nothing, so setting the delegate is the only setup this object needs.
 */
package org.ow2.petals.microkernel.api.communication.topology;

import java.util.Map;
import java.util.Set;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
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
 * Interceptor of the TopologyService server interface, delegating each call to the
 * content of the component.
 */
public class TopologyServiceInterceptorLC1a2eb783 implements TopologyService, Interceptor {

    /**
     * Target of every forwarding method; typed as TopologyService so that calls need no cast once
     * setFcItfDelegate has checked it.
     */
    private TopologyService delegate;

    public TopologyServiceInterceptorLC1a2eb783() {
        super();
    }

    /**
     * Reached only through clone, so each copy starts with the delegate of the object it was
     * cloned from.
     */
    private TopologyServiceInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    /**
     * Passes the same delegate reference, not a copy of it, so the original and the clone forward
     * to one target.
     */
    public Object clone() {
        return new TopologyServiceInterceptorLC1a2eb783(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    public void setFcItfDelegate(final Object delegate) {
        // A delegate that is not a TopologyService fails here with ClassCastException instead of
        // at the first forwarded call; null passes the cast and is stored.
        this.delegate = (TopologyService) delegate;
    }

    public void attachContainerTo(final RemoteContainer remoteContainer, final String domainName) throws NoRemoteContainerProvidedException, NoDomainConfigurationProvidedException, DomainIsNotDynamicException, InconsistencyException, NoSecurityPassPhraseProvidedException, AttachContainerException {
        // Each exception in the throws clause can only come from the delegate, since nothing here
        // throws on its own.
        this.delegate.attachContainerTo(remoteContainer, domainName);
    }

    public Set<Map<String, String>> retrieveTopology(final String domainName, final boolean includesLocalNames) throws PetalsException {
        return this.delegate.retrieveTopology(domainName, includesLocalNames);
    }

    public void detachContainer() throws DomainIsNotDynamicException, DetachContainerException {
        this.delegate.detachContainer();
    }

    public boolean isContainerReachable(final String containerName) {
        return this.delegate.isContainerReachable(containerName);
    }

    public Object retrieveTopologyObject(final String domainName, final boolean includesLocalNames) throws PetalsException {
        return this.delegate.retrieveTopologyObject(domainName, includesLocalNames);
    }
}
