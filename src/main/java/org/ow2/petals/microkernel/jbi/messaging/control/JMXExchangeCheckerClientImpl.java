/*
 * Decides with two checks, and both must pass. The local AdminService first judges the exchange's
 * consumer component. The endpoint's component is then asked through the AdminService of the
 * container that hosts the endpoint: directly when that is this container, otherwise by an MBean
 * call over a JMX client taken from the JMX service and handed back. Any exception ends the check
 * with false after a warning, so a check that cannot be made refuses the exchange.
 */
package org.ow2.petals.microkernel.jbi.messaging.control;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jbi.messaging.MessageExchange;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.management.ObjectName;

import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.jmx.api.api.JMXClient;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.jbi.management.AdminService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Asks the AdminService of this container whether the consumer component of
 * an exchange accepts the endpoint, and that of the endpoint's container (over
 * JMX for another container) whether the endpoint's component accepts the
 * exchange with this consumer.
 */
public class JMXExchangeCheckerClientImpl extends FractalComponent implements ExchangeCheckerClient {

    private static final Logger LOG = Logger.getLogger("Petals.JBIMessaging.ExchangeCheckerClientImpl");

    public JMXExchangeCheckerClientImpl() {
        super("jmx", "configuration", "admin");
    }

    public boolean isExchangeWithProviderOkay(final PetalsServiceEndpoint endpoint, final MessageExchange exchange) {
        final String container = endpoint.getContainerName();
        final AdminService admin = (AdminService) lookupFc("admin");
        try {
            if (!admin.isExchangeWithProviderOkayForComponent(
                    ((PetalsMessageExchange) exchange).getConsumerComponentName(), endpoint, exchange)) {
                return false;
            }
            // The endpoint's container name is compared with this container's configured name to
            // choose between the local call and JMX.
            if (container.equals(((ConfigurationService) lookupFc("configuration")).getContainerConfiguration().getName())) {
                return admin.isExchangeWithConsumerOkayForComponent(endpoint.getComponentName(), endpoint, exchange);
            }
            final JMXService jmx = (JMXService) lookupFc("jmx");
            final JMXClient client = jmx.getJMXClient(container);
            try {
                // The signature array gives the declared parameter types, so the remote operation
                // is found by String, ServiceEndpoint and MessageExchange even when the arguments
                // are subclasses.
                return (Boolean) client.invoke(new ObjectName("Petals/JBIManagement/AdminServiceImpl:itf=service"),
                        "isExchangeWithConsumerOkayForComponent",
                        new Object[] { endpoint.getComponentName(), endpoint, exchange },
                        new String[] { String.class.getName(), ServiceEndpoint.class.getName(),
                                MessageExchange.class.getName() });
            } finally {
                // Handed back in finally, so the client returns to the JMX service even when
                // invoke throws.
                jmx.returnJMXClient(container, client);
            }
        } catch (final Exception e) {
            LOG.log(Level.WARNING, "Cannot check the endpoint " + endpoint, e);
            return false;
        }
    }
}
