/*
 * Acts as a Fractal/Julia component interface object for ConfigurationService: it sits between
 * callers and a target object set through setFcItfImpl, and passes each ConfigurationService call
 * to that target with the same arguments. The only state is the impl field. It stays null until
 * setFcItfImpl is called, and every forwarding method checks it first and throws a
 * NullPointerException with a binding message instead of calling through. Return values and
 * checked exceptions such as ConfigurationException come back from the target unchanged, so
 * callers see the target's behaviour directly. The owner, name, type, internal flag and
 * interceptor go to the BasicComponentInterface superclass and are not read here.
 */
package org.ow2.petals.microkernel.api.configuration;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.microkernel.api.configuration.exception.ConfigurationException;
import org.ow2.petals.topology.generated.Topology;

/**
 * Extends the Julia base class so the interface carries its owner component and type metadata, and
 * implements ConfigurationService so it can be handed out wherever that service type is expected.
 */
public class ConfigurationServiceFcItf extends BasicComponentInterface implements ConfigurationService
{
    /**
     * Target of every forwarded call. Null means the interface is not yet bound, and each method
     * below turns that into a NullPointerException rather than calling a method on null.
     */
    private ConfigurationService impl ;

    /**
     * The no-argument constructor leaves owner, name and type unset in the superclass and impl
     * null, so setFcItfImpl must supply the target before any service method is used.
     */
    public ConfigurationServiceFcItf() {
    }

    /**
     * Passes the component metadata to BasicComponentInterface; impl is still null afterwards, so
     * binding is a separate step.
     */
    public ConfigurationServiceFcItf(final Component owner, final String name, final Type type, final boolean isInternal,
            final Object interceptor) {
        super(owner, name, type, isInternal, interceptor);
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#getFcItfImpl()
     */
    public Object getFcItfImpl() {
        // Returns the raw target, which is null while nothing is bound.
        return impl;
    }

    /**
     * {@inheritDoc}
     * @see org.objectweb.fractal.julia.BasicComponentInterface#setFcItfImpl(Object)
     */
    public void setFcItfImpl(Object impl) {
        // The cast throws ClassCastException when the object does not implement
        // ConfigurationService. Passing null is accepted and makes the interface unbound again.
        this.impl = (ConfigurationService)impl;
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getServerProperties()
     */
    public Properties getServerProperties() {
    	// This guard opens every method. The explicit check gives a message about the unbound
    	// interface instead of the bare NullPointerException that a call on null would raise.
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getServerProperties();
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#reconfigureDomain(Topology)
     */
    public void reconfigureDomain(Topology topology) throws ConfigurationException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// A ConfigurationException from the target is not caught or wrapped, so it reaches the
    	// caller as thrown.
    	this.impl.reconfigureDomain(topology);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getLocalTopology()
     */
    public Topology getLocalTopology() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getLocalTopology();
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#deregisterContainerConfigurationListener(ContainerConfigurationListener)
     */
    public void deregisterContainerConfigurationListener(ContainerConfigurationListener containerConfListener) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The listener is passed on unchanged; whether null or duplicate listeners are accepted is
    	// left to the target.
    	this.impl.deregisterContainerConfigurationListener(containerConfListener);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getContainersConfiguration()
     */
    public Set<ContainerConfiguration> getContainersConfiguration() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The set is the target's own return value, handed back without any copy or wrapper added
    	// here.
    	return this.impl.getContainersConfiguration();
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#loadConfiguration(Properties, Topology)
     */
    public void loadConfiguration(Properties serverConf, Topology confFile) throws ConfigurationException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Arguments keep their order, serverConf then confFile, matching the target's signature.
    	this.impl.loadConfiguration(serverConf,confFile);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#isSecurityTopologyPassphraseOk(String)
     */
    public boolean isSecurityTopologyPassphraseOk(String passphrase) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The result of the passphrase check comes entirely from the target; nothing is cached in
    	// this object.
    	return this.impl.isSecurityTopologyPassphraseOk(passphrase);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#updateTopology(Topology, boolean)
     */
    public void updateTopology(Topology topologyConf, boolean replace) throws ConfigurationException {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// The replace flag is forwarded as given; what it changes is decided by the target.
    	this.impl.updateTopology(topologyConf,replace);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getDomainConfiguration()
     */
    public DomainConfiguration getDomainConfiguration() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getDomainConfiguration();
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#registerContainerConfigurationListener(ContainerConfigurationListener)
     */
    public void registerContainerConfigurationListener(ContainerConfigurationListener containerConfListener) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	this.impl.registerContainerConfigurationListener(containerConfListener);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getAllServerProperties()
     */
    public Map<String, String> getAllServerProperties() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getAllServerProperties();
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getContainerConfiguration(String)
     */
    public ContainerConfiguration getContainerConfiguration(String containerName) {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	// Both getContainerConfiguration overloads forward to the matching overload on the target,
    	// and this one passes the container name through untouched.
    	return this.impl.getContainerConfiguration(containerName);
    }

    /**
     * {@inheritDoc}
     * @see ConfigurationService#getContainerConfiguration()
     */
    public ContainerConfiguration getContainerConfiguration() {
    	if (this.impl == null) throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    	return this.impl.getContainerConfiguration();
    }

}
