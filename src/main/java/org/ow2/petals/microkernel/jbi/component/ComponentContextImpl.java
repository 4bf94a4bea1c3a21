package org.ow2.petals.microkernel.jbi.component;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.jbi.JBIException;
import javax.jbi.management.MBeanNames;
import javax.jbi.messaging.DeliveryChannel;
import javax.jbi.messaging.MessagingException;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.management.MBeanServer;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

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

    public MBeanNames getMBeanNames() {
        return this.mbeanNames;
    }

    public InitialContext getNamingContext() {
        try {
            return this.jndi.getInitialContext();
        } catch (final NamingException e) {
            throw new IllegalStateException(e);
        }
    }

    public Logger getLogger(final String suffix, final String resourceBundleName)
            throws MissingResourceException, JBIException {
        return Logger.getLogger("Petals.Container.Components." + this.componentName
                + (suffix == null || suffix.isEmpty() ? "" : "." + suffix), resourceBundleName);
    }

    public Object getTransactionManager() {
        return null;
    }

    public ServiceEndpoint activateEndpoint(final QName serviceName, final String endpointName) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deactivateEndpoint(final ServiceEndpoint endpoint) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void registerExternalEndpoint(final ServiceEndpoint externalEndpoint) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deregisterExternalEndpoint(final ServiceEndpoint externalEndpoint) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint resolveEndpointReference(final DocumentFragment epr) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public DeliveryChannel getDeliveryChannel() throws MessagingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint getEndpoint(final QName service, final String name) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Document getEndpointDescriptor(final ServiceEndpoint endpoint) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint[] getEndpoints(final QName interfaceName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint[] getEndpointsForService(final QName serviceName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint[] getExternalEndpoints(final QName interfaceName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ServiceEndpoint[] getExternalEndpointsForService(final QName serviceName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void deliver(final PetalsMessageExchange exchange) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
