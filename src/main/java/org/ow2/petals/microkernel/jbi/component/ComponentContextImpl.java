/*
 * Gives one installed component its JBI view of the container by delegating to the services passed
 * to the constructor. That view covers its folders, the local MBean server, MBean names scoped to
 * it, JNDI, loggers, a delivery channel, and endpoint activation and lookup. Every endpoint change
 * goes to the endpoint directory with this component's name as owner. Directory errors become
 * JBIException for calls that change or describe endpoints, while plain lookups return null or an
 * empty array instead. setComponent should come before activateEndpoint, or endpoints are
 * activated with no description and no interfaces. Exchanges for the component reach it through
 * deliver and the single delivery channel.
 */
package org.ow2.petals.microkernel.jbi.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.jbi.JBIException;
import javax.jbi.component.Component;
import javax.jbi.management.MBeanNames;
import javax.jbi.messaging.DeliveryChannel;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;

import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint.EndpointType;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder;
import org.ow2.petals.microkernel.jbi.messaging.DeliveryChannelImpl;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The component context that the container gives to an installed component.
 */
public class ComponentContextImpl implements PetalsComponentContext {

    private final String componentName;

    private final String installRoot;

    private final String workspaceRoot;

    private final ConfigurationService configuration;

    private final RouterService router;

    private final EndpointDirectoryService endpointDirectory;

    private final JNDIService jndi;

    private final JMXService jmx;

    private final MBeanNameBuilder mbeanNames;

    private final DeliveryChannelImpl channel;

    private Component component;

    public ComponentContextImpl(final String componentName, final String installRoot, final String workspaceRoot,
            final ConfigurationService configuration, final RouterService router,
            final EndpointDirectoryService endpointDirectory, final JNDIService jndi, final JMXService jmx,
            final MBeanNameBuilder mbeanNames) {
        this.componentName = componentName;
        this.installRoot = installRoot;
        this.workspaceRoot = workspaceRoot;
        this.configuration = configuration;
        this.router = router;
        this.endpointDirectory = endpointDirectory;
        this.jndi = jndi;
        this.jmx = jmx;
        this.mbeanNames = mbeanNames;
        // The channel is built once here, so every getDeliveryChannel call returns the same
        // instance. The configuration must already have its container configuration, whose name
        // the channel is given.
        this.channel = new DeliveryChannelImpl(componentName, configuration.getContainerConfiguration().getName(),
                router, endpointDirectory);
    }

    public String getComponentName() {
        return this.componentName;
    }

    public String getInstallRoot() {
        return this.installRoot;
    }

    public String getWorkspaceRoot() {
        return this.workspaceRoot;
    }

    public MBeanServer getMBeanServer() {
        return this.jmx.getLocalJMXServer();
    }

    /** The names of this component's MBeans: its own name is in them. */
    public MBeanNames getMBeanNames() {
        // Every custom name built through this view carries this component's name. With
        // MBeanNameBuilderImpl, custom name "stats" for component "bc-a" gives
        // Petals:type=Custom,name=stats,component=bc-a.
        return new MBeanNames() {
            public ObjectName createCustomComponentMBeanName(final String customName) {
                return ComponentContextImpl.this.mbeanNames.createCustomComponentMBeanName(customName,
                        ComponentContextImpl.this.componentName);
            }

            public String getJmxDomainName() {
                return ComponentContextImpl.this.mbeanNames.getJmxDomainName();
            }
        };
    }

    public InitialContext getNamingContext() {
        try {
            return this.jndi.getInitialContext();
        } catch (final NamingException e) {
            // The JBI signature allows no checked exception here, so a naming failure is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public Logger getLogger(final String suffix, final String resourceBundleName)
            throws MissingResourceException, JBIException {
        // Component "se-a" with suffix "audit" logs to "Petals.Container.Components.se-a.audit"; a
        // null or empty suffix gives the name without the trailing dot. Logger.getLogger throws
        // MissingResourceException when a non-null bundle name cannot be found.
        return Logger.getLogger("Petals.Container.Components." + this.componentName
                + (suffix == null || suffix.isEmpty() ? "" : "." + suffix), resourceBundleName);
    }

    public Object getTransactionManager() {
        return null;
    }

    /** The component this context serves: it describes the endpoints it activates. */
    public void setComponent(final Component component) {
        this.component = component;
    }

    public ServiceEndpoint activateEndpoint(final QName serviceName, final String endpointName) throws JBIException {
        // The component is asked for the description of an INTERNAL endpoint on this container and
        // component; with no component set, the description and thus the interface list stay
        // empty.
        final Document description = this.component == null ? null
                : this.component.getServiceDescription(new PetalsServiceEndpoint(serviceName, endpointName, null,
                        this.configuration.getContainerConfiguration().getName(), this.componentName,
                        EndpointType.INTERNAL));
        try {
            return this.endpointDirectory.activateEndpoint(serviceName, endpointName, interfacesOf(description),
                    description, this.componentName);
        } catch (final EndpointDirectoryException e) {
            throw new JBIException(e);
        }
    }

    /** The interfaces (WSDL 1.1 port types, WSDL 2.0 interfaces) that a description declares. */
    private static QName[] interfacesOf(final Document description) {
        final List<QName> interfaces = new ArrayList<QName>();
        for (final String tag : new String[] { "portType", "interface" }) {
            // Both WSDL 1.1 portType and WSDL 2.0 interface elements are searched, in any
            // namespace. A null description yields no elements.
            final NodeList elements = description == null ? null : description.getElementsByTagNameNS("*", tag);
            for (int i = 0; elements != null && i < elements.getLength(); i++) {
                // Each interface takes the root element's targetNamespace and its own name
                // attribute. For example, a root with targetNamespace "urn:x" and a portType named
                // "Echo" give {urn:x}Echo; DOM returns "" for an absent attribute.
                interfaces.add(new QName(description.getDocumentElement().getAttribute("targetNamespace"),
                        ((Element) elements.item(i)).getAttribute("name")));
            }
        }
        return interfaces.toArray(new QName[interfaces.size()]);
    }

    public void deactivateEndpoint(final ServiceEndpoint endpoint) throws JBIException {
        try {
            // The endpoint is identified by its service and endpoint names together with this
            // component's name.
            this.endpointDirectory.deactivateEndpoint(this.componentName, endpoint.getServiceName(),
                    endpoint.getEndpointName());
        } catch (final EndpointDirectoryException e) {
            throw new JBIException(e);
        }
    }

    public void registerExternalEndpoint(final ServiceEndpoint externalEndpoint) throws JBIException {
        try {
            this.endpointDirectory.registerExternalEndpoint(externalEndpoint, this.componentName);
        } catch (final EndpointDirectoryException e) {
            throw new JBIException(e);
        }
    }

    public void deregisterExternalEndpoint(final ServiceEndpoint externalEndpoint) throws JBIException {
        try {
            this.endpointDirectory.deregisterExternalEndpoint(externalEndpoint, this.componentName);
        } catch (final EndpointDirectoryException e) {
            throw new JBIException(e);
        }
    }

    public ServiceEndpoint resolveEndpointReference(final DocumentFragment epr) {
        try {
            return this.endpointDirectory.resolveEndpointReference(epr);
        } catch (final EndpointDirectoryException e) {
            // Any directory failure is reported the same as an unresolvable reference: null.
            return null;
        }
    }

    public DeliveryChannel getDeliveryChannel() {
        return this.channel;
    }

    public ServiceEndpoint getEndpoint(final QName service, final String name) {
        try {
            return this.endpointDirectory.getInternalEndpoint(service, name);
        } catch (final EndpointDirectoryException e) {
            // An unknown endpoint and a directory failure both give null.
            return null;
        }
    }

    public Document getEndpointDescriptor(final ServiceEndpoint endpoint) throws JBIException {
        try {
            return this.endpointDirectory.getDescription(endpoint);
        } catch (final EndpointDirectoryException e) {
            throw new JBIException(e);
        }
    }

    /**
     * Unlike a Supplier, this lets the lookup lambdas below throw the checked directory exception,
     * so endpoints can catch it once for all four queries.
     */
    private interface Query {
        Collection<PetalsServiceEndpoint> run() throws EndpointDirectoryException;
    }

    private static ServiceEndpoint[] endpoints(final Query query) {
        try {
            return query.run().toArray(new ServiceEndpoint[0]);
        } catch (final EndpointDirectoryException e) {
            // On a directory failure the caller gets an empty array, the same as when no endpoint
            // matches.
            return new ServiceEndpoint[0];
        }
    }

    public ServiceEndpoint[] getEndpoints(final QName interfaceName) {
        return endpoints(() -> this.endpointDirectory.getInternalEndpointsForInterface(interfaceName));
    }

    public ServiceEndpoint[] getEndpointsForService(final QName serviceName) {
        return endpoints(() -> this.endpointDirectory.getInternalEndpointsForService(serviceName));
    }

    public ServiceEndpoint[] getExternalEndpoints(final QName interfaceName) {
        return endpoints(() -> this.endpointDirectory.getExternalEndpointsForInterface(interfaceName));
    }

    public ServiceEndpoint[] getExternalEndpointsForService(final QName serviceName) {
        return endpoints(() -> this.endpointDirectory.getExternalEndpointsForService(serviceName));
    }

    public void deliver(final PetalsMessageExchange exchange) {
        // Exchanges routed to this component go into the channel created in the constructor.
        this.channel.deliver(exchange);
    }
}
