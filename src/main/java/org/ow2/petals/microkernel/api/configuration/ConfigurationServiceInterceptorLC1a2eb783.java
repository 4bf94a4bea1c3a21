/*
 * Passes each ConfigurationService call straight through to a delegate stored in one field,
 * returns its results, and lets its exceptions, such as ConfigurationException, propagate
 * unchanged. setFcItfDelegate, or the private constructor used by clone, must supply the delegate
 * first; otherwise the first forwarded call throws NullPointerException. Listener registration,
 * topology changes and property reads all go to the same delegate, so any state they share lives
 * there, not here.
 */
package org.ow2.petals.microkernel.api.configuration;

import java.util.Map;
import java.util.Properties;
import java.util.Set;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.petals.microkernel.api.configuration.exception.ConfigurationException;
import org.ow2.petals.topology.generated.Topology;

/**
 * Interceptor of the ConfigurationService server interface, delegating each call to the
 * content of the component.
 */
public class ConfigurationServiceInterceptorLC1a2eb783 implements ConfigurationService, Interceptor {

    /**
     * Null until a delegate is set; holds the object that actually answers every call.
     */
    private ConfigurationService delegate;

    public ConfigurationServiceInterceptorLC1a2eb783() {
        super();
    }

    /**
     * Only clone calls this, so a copy is built already pointing at the current delegate.
     */
    private ConfigurationServiceInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(final InitializationContext ic) {
        // the delegate is given by setFcItfDelegate: no controller to look up
    }

    /**
     * The clone and this object keep the same delegate reference, so a listener registered through
     * either one reaches the same target.
     */
    public Object clone() {
        return new ConfigurationServiceInterceptorLC1a2eb783(this.delegate);
    }

    public Object getFcItfDelegate() {
        return this.delegate;
    }

    public void setFcItfDelegate(final Object delegate) {
        // Rejects, with ClassCastException, any object that does not implement
        // ConfigurationService; null is accepted and stored.
        this.delegate = (ConfigurationService) delegate;
    }

    public Properties getServerProperties() {
        return this.delegate.getServerProperties();
    }

    public void reconfigureDomain(final Topology topology) throws ConfigurationException {
        this.delegate.reconfigureDomain(topology);
    }

    public Topology getLocalTopology() {
        return this.delegate.getLocalTopology();
    }

    public void deregisterContainerConfigurationListener(final ContainerConfigurationListener containerConfListener) {
        this.delegate.deregisterContainerConfigurationListener(containerConfListener);
    }

    public Set<ContainerConfiguration> getContainersConfiguration() {
        return this.delegate.getContainersConfiguration();
    }

    public void loadConfiguration(final Properties serverConf, final Topology confFile) throws ConfigurationException {
        this.delegate.loadConfiguration(serverConf, confFile);
    }

    public boolean isSecurityTopologyPassphraseOk(final String passphrase) {
        return this.delegate.isSecurityTopologyPassphraseOk(passphrase);
    }

    public void updateTopology(final Topology topologyConf, final boolean replace) throws ConfigurationException {
        this.delegate.updateTopology(topologyConf, replace);
    }

    public DomainConfiguration getDomainConfiguration() {
        return this.delegate.getDomainConfiguration();
    }

    public void registerContainerConfigurationListener(final ContainerConfigurationListener containerConfListener) {
        this.delegate.registerContainerConfigurationListener(containerConfListener);
    }

    public Map<String, String> getAllServerProperties() {
        return this.delegate.getAllServerProperties();
    }

    /**
     * The two getContainerConfiguration overloads are forwarded separately, so each reaches the
     * matching overload of the delegate.
     */
    public ContainerConfiguration getContainerConfiguration(final String containerName) {
        return this.delegate.getContainerConfiguration(containerName);
    }

    public ContainerConfiguration getContainerConfiguration() {
        return this.delegate.getContainerConfiguration();
    }
}
