/*
 * Chooses the provider endpoint for an exchange that its consumer sends while it is still active,
 * and leaves every other exchange untouched. The choice comes from the endpoint directory: the
 * exchange's own endpoint if it has one, else the internal endpoints of its service, else those of
 * its interface. Candidates are tried in the order the directory returns them, and the checker
 * decides for each one. The first endpoint it accepts is written back into the exchange. When none
 * is accepted, including when the directory returns none, a RoutingException ends the routing. The
 * context map is not read or written.
 */
package org.ow2.petals.microkernel.jbi.messaging.routing.module;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.jbi.messaging.ExchangeStatus;
import javax.jbi.messaging.MessageExchange.Role;
import javax.jbi.servicedesc.ServiceEndpoint;

import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.api.jbi.messaging.exception.RoutingException;
import org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Resolves the endpoint of an active exchange that a consumer sends: the
 * exchange's endpoint, else one of its service, else one of its interface,
 * whose component accepts the exchange.
 */
public class EndpointResolverModule extends FractalComponent implements SenderModule {

    /**
     * Of the names given to FractalComponent, this class looks up only "endpointDirectory" and
     * "checker", and it looks them up on every call.
     */
    public EndpointResolverModule() {
        super("configuration", "topology", "endpointDirectory", "checker");
    }

    public void process(final PetalsMessageExchange exchange, final Map<String, Object> context) throws RoutingException {
        // Replies from the provider and exchanges already DONE or ERROR return here with their
        // endpoint left unchanged.
        if (exchange.getRole() != Role.CONSUMER || exchange.getStatus() != ExchangeStatus.ACTIVE) {
            return;
        }
        final EndpointDirectoryService directory = (EndpointDirectoryService) lookupFc("endpointDirectory");
        // An endpoint set by the consumer takes priority, even when a service or interface name is
        // also set.
        final ServiceEndpoint endpoint = exchange.getEndpoint();
        final Collection<PetalsServiceEndpoint> candidates;
        try {
            if (endpoint != null) {
                // Matches on service name and endpoint name together. If nothing is found, the
                // list is empty, so the loop is skipped and the exception below is thrown.
                final PetalsServiceEndpoint found = directory.getInternalEndpoint(endpoint.getServiceName(),
                        endpoint.getEndpointName());
                candidates = found == null ? Collections.<PetalsServiceEndpoint> emptyList()
                        : Collections.singletonList(found);
            } else if (exchange.getService() != null) {
                candidates = directory.getInternalEndpointsForService(exchange.getService());
            } else if (exchange.getInterfaceName() != null) {
                candidates = directory.getInternalEndpointsForInterface(exchange.getInterfaceName());
            } else {
                // An exchange with no endpoint, service or interface gets no candidates, and its
                // error message then shows all three as null.
                candidates = Collections.emptyList();
            }
        } catch (final EndpointDirectoryException e) {
            // Directory failures are wrapped so that callers of process only have to handle
            // RoutingException.
            throw new RoutingException(e);
        }
        for (final PetalsServiceEndpoint candidate : candidates) {
            // The first candidate the checker accepts wins. For example, if the service has
            // endpoints A then B and A is rejected, B is set on the exchange.
            if (((ExchangeCheckerClient) lookupFc("checker")).isExchangeWithProviderOkay(candidate, exchange)) {
                exchange.setEndpoint(candidate);
                return;
            }
        }
        throw new RoutingException("No endpoint accepts the exchange " + exchange.getExchangeId() + " (endpoint "
                + endpoint + ", service " + exchange.getService() + ", interface " + exchange.getInterfaceName() + ")");
    }
}
