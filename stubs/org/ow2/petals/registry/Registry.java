/*
 * Stand-in for the Petals registry (the shared-area implementation that the SharedArea
 * composite loads), which no registry serves: it keeps the endpoints of the domain and
 * their descriptions in the distributed maps of a Hazelcast member, one per container,
 * that joins the members of the other containers of the domain.
 */
package org.ow2.petals.registry;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint.EndpointType;
import org.ow2.petals.microkernel.api.communication.sharedarea.SavedEndpoint;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService;
import org.ow2.petals.microkernel.api.communication.sharedarea.exception.SharedAreaException;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ContainerConfiguration;
import org.ow2.petals.microkernel.api.implementation.exception.MutableImplException;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.google.common.base.Optional;
import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

public class Registry extends FractalComponent implements SharedAreaService, LifeCycleController {

    private HazelcastInstance member;

    private Map<String, PetalsServiceEndpoint> endpoints;

    private Map<String, String> descriptions;

    public Registry() {
        super("configuration");
    }

    private static String key(final QName service, final String endpointName) {
        return service + "/" + endpointName;
    }

    private String localContainer() {
        return ((ConfigurationService) lookupFc("configuration")).getContainerConfiguration().getName();
    }

    public PetalsServiceEndpoint registerInternalEndpoint(final String target, final QName serviceName,
            final QName[] interfaceNames, final String componentName, final Document serviceDescription)
            throws SharedAreaException {
        final PetalsServiceEndpoint endpoint = new PetalsServiceEndpoint(serviceName, target, interfaceNames,
                localContainer(), componentName, EndpointType.INTERNAL);
        register(endpoint, serviceDescription == null ? null : toString(serviceDescription));
        return endpoint;
    }

    public PetalsServiceEndpoint registerExternalEndpoint(final ServiceEndpoint externalServiceEndpoint,
            final String shortUUID) throws SharedAreaException {
        final PetalsServiceEndpoint endpoint = new PetalsServiceEndpoint(externalServiceEndpoint.getServiceName(),
                externalServiceEndpoint.getEndpointName(), externalServiceEndpoint.getInterfaces(),
                localContainer(), shortUUID, EndpointType.EXTERNAL);
        register(endpoint, null);
        return endpoint;
    }

    private void register(final PetalsServiceEndpoint endpoint, final String description) throws SharedAreaException {
        final String key = key(endpoint.getServiceName(), endpoint.getEndpointName());
        if (this.endpoints.putIfAbsent(key, endpoint) != null) {
            throw new SharedAreaException("The endpoint " + key + " is already registered");
        }
        if (description != null) {
            this.descriptions.put(key, description);
        }
    }

    public PetalsServiceEndpoint deregisterEndpoint(final QName serviceQName, final String endpointName,
            final String interfaceQName, final EndpointType endpointType) throws SharedAreaException {
        final String key = key(serviceQName, endpointName);
        final PetalsServiceEndpoint endpoint = this.endpoints.get(key);
        if (endpoint == null || (endpointType != null && endpoint.getType() != endpointType)) {
            throw new SharedAreaException("No endpoint " + key + " to deregister");
        }
        this.endpoints.remove(key);
        this.descriptions.remove(key);
        return endpoint;
    }

    public PetalsServiceEndpoint getEndpoint(final QName serviceEndpoint, final String interfaceName,
            final EndpointType endpointType) {
        final PetalsServiceEndpoint endpoint = this.endpoints.get(key(serviceEndpoint, interfaceName));
        return endpoint != null && (endpointType == null || endpoint.getType() == endpointType) ? endpoint : null;
    }

    public Collection<PetalsServiceEndpoint> getEndpoints(final EndpointType endpointType) {
        return select(endpointType, null, null);
    }

    public Collection<PetalsServiceEndpoint> getEndpointsForService(final QName serviceQName,
            final EndpointType endpointType) {
        return select(endpointType, serviceQName, null);
    }

    public Collection<PetalsServiceEndpoint> getEndpointsForInterface(final QName interfaceQName,
            final EndpointType endpointType) {
        return select(endpointType, null, interfaceQName);
    }

    private Collection<PetalsServiceEndpoint> select(final EndpointType type, final QName service, final QName itf) {
        final List<PetalsServiceEndpoint> result = new ArrayList<PetalsServiceEndpoint>();
        for (final PetalsServiceEndpoint endpoint : this.endpoints.values()) {
            if ((type == null || endpoint.getType() == type)
                    && (service == null || service.equals(endpoint.getServiceName()))
                    && (itf == null || java.util.Arrays.asList(endpoint.getInterfaces()).contains(itf))) {
                result.add(endpoint);
            }
        }
        return result;
    }

    public Optional<Document> getDescription(final ServiceEndpoint serviceEndpoint) throws SharedAreaException {
        final String description = this.descriptions.get(key(serviceEndpoint.getServiceName(),
                serviceEndpoint.getEndpointName()));
        return description == null ? Optional.<Document> absent() : Optional.of(parse(description));
    }

    public String getDescription(final QName serviceEndpoint, final String interfaceName) {
        return this.descriptions.get(key(serviceEndpoint, interfaceName));
    }

    public String getFcState() {
        return this.member == null ? STOPPED : STARTED;
    }

    public void startFc() {
        joinTopology(false);
    }

    public void stopFc() {
        leaveTopology();
    }

    /**
     * Starts the member of this container, which joins the members of the other
     * containers of the topology as it is now (a dynamic domain's topology
     * holds them all once the container is attached).
     */
    public synchronized void joinTopology(final boolean isDynamic) {
        if (this.member != null) {
            return;
        }
        final ConfigurationService configuration = (ConfigurationService) lookupFc("configuration");
        final ContainerConfiguration self = configuration.getContainerConfiguration();
        final Config config = new Config().setClusterName(configuration.getDomainConfiguration().getName())
                .setClassLoader(Registry.class.getClassLoader())
                .setProperty("hazelcast.phone.home.enabled", "false")
                .setProperty("hazelcast.shutdownhook.enabled", "false")
                .setProperty("hazelcast.socket.bind.any", "false")
                .setProperty("hazelcast.local.localAddress", self.getHost());
        config.getNetworkConfig().setPort(self.getRegistryPort()).setPortAutoIncrement(false);
        final JoinConfig join = config.getNetworkConfig().getJoin();
        join.getMulticastConfig().setEnabled(false);
        join.getAutoDetectionConfig().setEnabled(false);
        join.getTcpIpConfig().setEnabled(true);
        for (final ContainerConfiguration other : configuration.getContainersConfiguration()) {
            if (!other.getName().equals(self.getName())) {
                join.getTcpIpConfig().addMember(other.getHost() + ":" + other.getRegistryPort());
            }
        }
        this.member = Hazelcast.newHazelcastInstance(config);
        this.endpoints = this.member.getMap("endpoints");
        this.descriptions = this.member.getMap("descriptions");
    }

    /**
     * Takes the endpoints of this container out of the shared area, and stops
     * its member.
     */
    public synchronized Collection<SavedEndpoint> leaveTopology() {
        final List<SavedEndpoint> saved = new ArrayList<SavedEndpoint>();
        if (this.member == null) {
            return saved;
        }
        final String container = localContainer();
        for (final Map.Entry<String, PetalsServiceEndpoint> entry : this.endpoints.entrySet()) {
            if (container.equals(entry.getValue().getContainerName())) {
                saved.add(new SavedEndpoint(entry.getValue(), this.descriptions.remove(entry.getKey())));
                this.endpoints.remove(entry.getKey());
            }
        }
        this.member.shutdown();
        this.member = null;
        return saved;
    }

    public void restoreEndpoints(final Collection<SavedEndpoint> savedEndpoints) throws SharedAreaException {
        for (final SavedEndpoint saved : savedEndpoints) {
            register(saved.getEndpoint(), saved.getDescription());
        }
    }

    public Properties getConfiguration(final String shortUUID) throws MutableImplException {
        final ContainerConfiguration container = ((ConfigurationService) lookupFc("configuration"))
                .getContainerConfiguration(shortUUID);
        if (container == null) {
            throw new MutableImplException("Unknown container: " + shortUUID);
        }
        final Properties configuration = new Properties();
        configuration.setProperty("host", container.getHost());
        configuration.setProperty("port", String.valueOf(container.getRegistryPort()));
        return configuration;
    }

    public Document getTopologyPartConfiguration(final Properties configurationType) throws MutableImplException {
        try {
            final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            final org.w3c.dom.Element registry = document.createElement("registry");
            for (final String name : configurationType.stringPropertyNames()) {
                registry.setAttribute(name, configurationType.getProperty(name));
            }
            document.appendChild(registry);
            return document;
        } catch (final javax.xml.parsers.ParserConfigurationException e) {
            throw new MutableImplException(e);
        }
    }

    public String getImplementationName() {
        return "Petals registry stand-in";
    }

    public String getImplementationVersion() {
        return "1.0";
    }

    private static String toString(final Document document) throws SharedAreaException {
        try {
            final StringWriter writer = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (final javax.xml.transform.TransformerException e) {
            throw new SharedAreaException(e);
        }
    }

    private static Document parse(final String text) throws SharedAreaException {
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
        } catch (final Exception e) {
            throw new SharedAreaException(e);
        }
    }
}
