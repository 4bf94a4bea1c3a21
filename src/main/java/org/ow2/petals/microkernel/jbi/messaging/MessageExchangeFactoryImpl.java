/*
 * Builds PetalsMessageExchange objects. createExchange(URI) stamps each one with the factory's
 * service, interface name and endpoint, and the four typed methods pass it a fixed pattern.
 * createExchange with a service and an operation instead asks the endpoint directory for the
 * service's internal endpoints. It then reads each endpoint's description until one defines the
 * operation, and patternOf derives the pattern from that description.
 */
package org.ow2.petals.microkernel.jbi.messaging;

import java.net.URI;

import javax.jbi.messaging.InOnly;
import javax.jbi.messaging.InOptionalOut;
import javax.jbi.messaging.InOut;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.messaging.MessageExchangeFactory;
import javax.jbi.messaging.MessagingException;
import javax.jbi.messaging.RobustInOnly;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.xml.namespace.QName;

import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Creates the exchanges of a component, addressed to the service, interface or
 * endpoint the factory was made for.
 */
public class MessageExchangeFactoryImpl implements MessageExchangeFactory {

    /**
     * Used only by the operation-based createExchange, to list the endpoints of a service and
     * fetch their descriptions.
     */
    private final EndpointDirectoryService endpointDirectory;

    private final QName service;

    private final QName interfaceName;

    private final ServiceEndpoint endpoint;

    public MessageExchangeFactoryImpl(final EndpointDirectoryService endpointDirectory, final QName service,
            final QName interfaceName, final ServiceEndpoint endpoint) {
        this.endpointDirectory = endpointDirectory;
        this.service = service;
        this.interfaceName = interfaceName;
        this.endpoint = endpoint;
    }

    public MessageExchange createExchange(final URI pattern) throws MessagingException {
        final PetalsMessageExchange exchange = PetalsMessageExchange.create(pattern);
        exchange.setService(this.service);
        exchange.setInterfaceName(this.interfaceName);
        exchange.setEndpoint(this.endpoint);
        return exchange;
    }

    /** An exchange of the pattern that the service's description gives the operation. */
    public MessageExchange createExchange(final QName serviceName, final QName operationName)
            throws MessagingException {
        try {
            // Endpoints are tried in the directory's order, and the first whose description names
            // the operation wins; an endpoint with no description, or whose description lacks the
            // operation, is skipped.
            for (final PetalsServiceEndpoint candidate : this.endpointDirectory.getInternalEndpointsForService(serviceName)) {
                final URI pattern = patternOf(this.endpointDirectory.getDescription(candidate), operationName);
                if (pattern != null) {
                    final MessageExchange exchange = createExchange(pattern);
                    // The exchange starts with the factory's addressing from createExchange(URI).
                    // The service is then replaced by the one asked for, while the interface name
                    // and endpoint stay the factory's.
                    exchange.setService(serviceName);
                    exchange.setOperation(operationName);
                    return exchange;
                }
            }
        } catch (final EndpointDirectoryException e) {
            // A directory failure stops the search at once, without trying further endpoints.
            throw new MessagingException(e);
        }
        throw new MessagingException("No description of the operation " + operationName + " of " + serviceName);
    }

    /** WSDL 2.0: the operation's pattern; WSDL 1.1: in-out if it has an output, else in-only. */
    private static URI patternOf(final Document description, final QName operation) {
        // Elements named operation match in any namespace and by the local part of the operation
        // name alone, so the first one in document order wins, whether it sits in an interface, a
        // port type or a binding.
        final NodeList operations = description == null ? null : description.getElementsByTagNameNS("*", "operation");
        for (int i = 0; operations != null && i < operations.getLength(); i++) {
            final Element candidate = (Element) operations.item(i);
            if (operation.getLocalPart().equals(candidate.getAttribute("name"))) {
                final String pattern = candidate.getAttribute("pattern");
                if (pattern.isEmpty()) {
                    // With no pattern attribute, getAttribute returns an empty string and the
                    // element is read as WSDL 1.1. Any output child, in any namespace, means
                    // in-out, otherwise in-only, so a robust or optional pattern is never chosen
                    // here.
                    return candidate.getElementsByTagNameNS("*", "output").getLength() > 0
                            ? PetalsMessageExchange.IN_OUT_PATTERN : PetalsMessageExchange.IN_ONLY_PATTERN;
                }
                return URI.create("http://www.w3.org/2004/08/wsdl/" + pattern.substring(pattern.lastIndexOf('/') + 1));
            }
        }
        return null;
    }

    /**
     * Each of the four typed methods passes its pattern constant to createExchange(URI) and casts
     * to the matching JBI interface, so the result carries the factory's service, interface name
     * and endpoint.
     */
    public InOnly createInOnlyExchange() throws MessagingException {
        return (InOnly) createExchange(PetalsMessageExchange.IN_ONLY_PATTERN);
    }

    public InOut createInOutExchange() throws MessagingException {
        return (InOut) createExchange(PetalsMessageExchange.IN_OUT_PATTERN);
    }

    public RobustInOnly createRobustInOnlyExchange() throws MessagingException {
        return (RobustInOnly) createExchange(PetalsMessageExchange.ROBUST_IN_ONLY_PATTERN);
    }

    public InOptionalOut createInOptionalOutExchange() throws MessagingException {
        return (InOptionalOut) createExchange(PetalsMessageExchange.IN_OPTIONAL_OUT_PATTERN);
    }
}
