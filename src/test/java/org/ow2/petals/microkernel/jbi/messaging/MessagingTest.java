package org.ow2.petals.microkernel.jbi.messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.jbi.JBIException;
import javax.jbi.messaging.DeliveryChannel;
import javax.jbi.messaging.ExchangeStatus;
import javax.jbi.messaging.InOnly;
import javax.jbi.messaging.InOut;
import javax.jbi.messaging.MessageExchange;
import javax.jbi.messaging.MessageExchange.Role;
import javax.jbi.messaging.MessageExchangeFactory;
import javax.jbi.messaging.MessagingException;
import javax.jbi.messaging.NormalizedMessage;
import javax.jbi.messaging.RobustInOnly;
import javax.jbi.servicedesc.ServiceEndpoint;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.ComponentInterface;
import org.ow2.petals.clientserverapi.jbi.messaging.endpoint.exception.EndpointDirectoryException;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;
import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint.EndpointType;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.api.communication.JMXService;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.jbi.management.AdminService;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.jbi.component.ComponentContextImpl;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder;
import org.ow2.petals.microkernel.server.PetalsServer;
import org.ow2.petals.microkernel.util.FractalComponent;
import org.xml.sax.InputSource;

/**
 * Two components made as the installer makes them (a provider whose component
 * describes its endpoint with a WSDL, a consumer) exchange messages through the
 * container. The container service and the MBean name builder of the
 * AdminService are stand-ins that give the components their life-cycle states.
 */
public class MessagingTest {

    private static final String NS = "urn:petals:test";

    private static final QName SERVICE = new QName(NS, "Echo");

    private static final QName INTERFACE = new QName(NS, "EchoPortType");

    /**
     * This is the life-cycle state the stubbed container service reports for each name. "closing"
     * counts as Started so its channel may send. A name missing here gets no life cycle at all.
     */
    private static final Map<String, String> STATES = Map.of("provider", "Started", "consumer", "Started",
            "stopped", "Stopped", "closing", "Started");

    /**
     * One thread plays the provider in answer() while the test thread blocks in sendSync. Answers
     * therefore happen one at a time.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static PetalsServer server;

    private static Component root;

    private static RouterService router;

    private static ComponentContextImpl provider;

    private static ComponentContextImpl consumer;

    private static ServiceEndpoint endpoint;

    private interface Answer {
        Object apply(String method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(final Class<T> type, final Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    @SuppressWarnings("unchecked")
    private static <T> T service(final String component) throws Exception {
        return (T) PetalsServer.getInterface(root, component, "service");
    }

    @BeforeClass
    public static void start() throws Exception {
        server = new PetalsServer(new File(Containers.copyConf(), "server.properties"));
        root = server.start(new Thread(server::stop));
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The consumer-side check refuses endpoints named "picky" and the provider-side check
        // refuses "shunned". Every other call returns a WSDL 1.1 document declaring EchoPortType
        // with an echo operation.
        final javax.jbi.component.Component component = stub(javax.jbi.component.Component.class, (method, args) -> switch (method) {
            case "isExchangeWithConsumerOkay" -> !"picky".equals(((ServiceEndpoint) args[0]).getEndpointName());
            case "isExchangeWithProviderOkay" -> !"shunned".equals(((ServiceEndpoint) args[0]).getEndpointName());
            default -> factory.newDocumentBuilder().parse(new InputSource(new StringReader("<definitions xmlns="
                    + "'http://schemas.xmlsoap.org/wsdl/' targetNamespace='" + NS + "'><portType name='EchoPortType'>"
                    + "<operation name='echo'><input/><output/></operation></portType></definitions>")));
        });
        // The admin service's bindings are replaced so that these hand-built components have
        // states, installers and MBean names.
        final FractalComponent admin = (FractalComponent) ((ComponentInterface) service("AdminServiceImpl")).getFcItfImpl();
        admin.bindFc("containerService", stub(ContainerService.class, (method, args) -> switch (method) {
            case "getComponentLifecycleByName" -> STATES.containsKey(args[0])
                    ? stub(ComponentLifeCycle.class, (m, a) -> STATES.get(args[0])) : null;
            case "getInstallerByName" -> stub(Installer.class, (m, a) -> component);
            case "getBindingComponentsNames" -> Arrays.asList("provider");
            case "getServiceEnginesNames" -> Arrays.asList("consumer");
            case "isBindingComponent" -> "provider".equals(args[0]);
            // Any other method answers whether the first argument is "consumer".
            default -> "consumer".equals(args[0]);
        }));
        // Every MBean name becomes test:component=<first argument>, which adminServiceQueries
        // expects.
        admin.bindFc("mbean-name-builder", stub(MBeanNameBuilder.class, (method, args) -> new ObjectName("test:component=" + args[0])));
        router = service("RouterServiceImpl");
        provider = context("provider");
        consumer = context("consumer");
        // The endpoint's interface, EchoPortType, comes from the WSDL the component returns, so
        // the component must be set before activation.
        provider.setComponent(component);
        endpoint = provider.activateEndpoint(SERVICE, "ep");
    }

    @AfterClass
    public static void stop() {
        EXECUTOR.shutdownNow();
        server.stop();
    }

    private static ComponentContextImpl context(final String name) throws Exception {
        final ComponentContextImpl context = new ComponentContextImpl(name, null, null, service("ConfigurationServiceImpl"),
                router, service("EndpointDirectoryServiceImpl"), service("JNDIServiceImpl"), service("JMXServiceImpl"),
                service("MBeanNameBuilderImpl"));
        // A context reaches exchanges only after it is added to the router.
        router.addComponent(context);
        return context;
    }

    private static <T extends MessageExchange> T withIn(final T exchange) throws MessagingException {
        final NormalizedMessage in = exchange.createMessage();
        in.setContent(new StreamSource(new StringReader("<hello/>")));
        exchange.setMessage(in, "in");
        return exchange;
    }

    /** The provider accepts an exchange (as provider) and answers it if active: InOut with an out, RobustInOnly with a fault, else DONE. */
    private static MessageExchange answer() throws Exception {
        // This waits at most 5 s. A null here fails on the next line.
        final MessageExchange exchange = provider.getDeliveryChannel().accept(5000);
        assertEquals(Role.PROVIDER, exchange.getRole());
        // A DONE or ERROR exchange coming back to the provider is only returned, never sent again.
        if (exchange.getStatus() == ExchangeStatus.ACTIVE) {
            if (exchange instanceof InOut) {
                ((InOut) exchange).setOutMessage(exchange.createMessage());
            } else if (exchange instanceof RobustInOnly) {
                exchange.setFault(exchange.createFault());
            } else {
                exchange.setStatus(ExchangeStatus.DONE);
            }
            provider.getDeliveryChannel().send(exchange);
        }
        return exchange;
    }

    @Test
    public void endpointsOfTheDirectory() throws Exception {
        assertArrayEquals(new QName[] { INTERFACE }, endpoint.getInterfaces());
        assertArrayEquals(new ServiceEndpoint[] { endpoint }, consumer.getEndpoints(INTERFACE));
        assertEquals(endpoint, consumer.getEndpoint(SERVICE, "ep"));
        assertEquals(new ObjectName("Petals:type=Custom,name=Configuration,component=consumer"),
                consumer.getMBeanNames().createCustomComponentMBeanName("Configuration"));
        // A reference made from an endpoint resolves back to that same endpoint.
        assertEquals(endpoint, consumer.resolveEndpointReference(endpoint.getAsReference(null)));
        assertEquals(1, consumer.getEndpointDescriptor(endpoint).getElementsByTagNameNS("*", "portType").getLength());
        final ServiceEndpoint second = provider.activateEndpoint(SERVICE, "ep2");
        assertEquals(2, consumer.getEndpointsForService(SERVICE).length);
        // Only the component that activated an endpoint may deactivate it.
        assertThrows(JBIException.class, () -> consumer.deactivateEndpoint(second));
        provider.deactivateEndpoint(second);
        assertArrayEquals(new ServiceEndpoint[] { endpoint }, consumer.getEndpointsForService(SERVICE));

        final QName outside = new QName(NS, "Outside");
        final ServiceEndpoint external = new PetalsServiceEndpoint(outside, "ext", new QName[] { INTERFACE }, null, null,
                EndpointType.EXTERNAL);
        consumer.registerExternalEndpoint(external);
        assertEquals(external, consumer.getExternalEndpoints(INTERFACE)[0]);
        // An external endpoint is found by interface but never by getEndpointsForService.
        assertEquals(0, consumer.getEndpointsForService(outside).length);
        consumer.deregisterExternalEndpoint(external);
        assertEquals(0, consumer.getExternalEndpointsForService(outside).length);
    }

    @Test
    public void exchangesBetweenTwoComponents() throws Exception {
        final DeliveryChannel channel = consumer.getDeliveryChannel();
        final InOut byService = withIn((InOut) channel.createExchangeFactory().createExchange(SERVICE, new QName(NS, "echo")));
        // send does not block, so the provider can answer on this same thread.
        channel.send(byService);
        assertEquals(endpoint, answer().getEndpoint());
        assertSame(byService, channel.accept(5000));
        assertEquals(Role.CONSUMER, byService.getRole());
        assertNotNull(byService.getOutMessage());
        byService.setStatus(ExchangeStatus.DONE);
        channel.send(byService);
        // The consumer's DONE reaches the provider as one more accepted exchange.
        assertEquals(ExchangeStatus.DONE, answer().getStatus());

        final InOut byInterface = withIn(channel.createExchangeFactory(INTERFACE).createInOutExchange());
        // sendSync blocks until answered, so the provider must answer from the executor thread.
        Future<MessageExchange> answered = EXECUTOR.submit(MessagingTest::answer);
        assertTrue(channel.sendSync(byInterface, 5000));
        assertNotNull(byInterface.getOutMessage());
        assertEquals(endpoint, answered.get().getEndpoint());

        final RobustInOnly robust = withIn(channel.createExchangeFactory(endpoint).createRobustInOnlyExchange());
        answered = EXECUTOR.submit(MessagingTest::answer);
        assertTrue(channel.sendSync(robust, 5000));
        assertNotNull(robust.getFault());
        answered.get();

        final InOnly inOnly = withIn(channel.createExchangeFactoryForService(SERVICE).createInOnlyExchange());
        answered = EXECUTOR.submit(MessagingTest::answer);
        assertTrue(channel.sendSync(inOnly));
        assertEquals(ExchangeStatus.DONE, inOnly.getStatus());
        answered.get();
        // Nothing is left waiting on the consumer's channel.
        assertNull(channel.accept(10));
    }

    @Test
    public void exchangesToAConnectedConsumerAddressUntilDisconnected() throws Exception {
        final EndpointDirectoryService directory = service("EndpointDirectoryServiceImpl");
        final QName consumedService = new QName(NS, "Consumed");
        final QName consumedInterface = new QName(NS, "ConsumedPortType");
        // The first connection maps service Consumed with endpoint "c" to ep. The second maps
        // interface ConsumedPortType alone to ep.
        directory.registerConnection(consumedService, "c", SERVICE, "ep");
        directory.registerConnection(consumedInterface, SERVICE, "ep");
        assertEquals(endpoint, consumer.getEndpoint(consumedService, "c"));
        final DeliveryChannel channel = consumer.getDeliveryChannel();
        final MessageExchangeFactory[] factories = { channel.createExchangeFactory(new PetalsServiceEndpoint(
                consumedService, "c", null, null, null, EndpointType.INTERNAL)), channel.createExchangeFactory(consumedInterface) };
        for (final MessageExchangeFactory factory : factories) {
            final InOut exchange = withIn(factory.createInOutExchange());
            final Future<MessageExchange> answered = EXECUTOR.submit(MessagingTest::answer);
            assertTrue(channel.sendSync(exchange, 5000));
            assertNotNull(exchange.getOutMessage());
            assertEquals(endpoint, answered.get().getEndpoint());
        }
        directory.deregisterConnection(consumedService, "c", SERVICE, "ep");
        directory.deregisterConnection(consumedInterface, SERVICE, "ep");
        // Removing a connection that no longer exists fails.
        assertThrows(EndpointDirectoryException.class, () -> directory.deregisterConnection(consumedInterface, SERVICE, "ep"));
        assertNull(consumer.getEndpoint(consumedService, "c"));
        for (final MessageExchangeFactory factory : factories) {
            // After deregistration neither address resolves, so a send fails.
            assertThrows(MessagingException.class, () -> channel.send(withIn(factory.createInOutExchange())));
        }
    }

    @Test
    public void anEndpointThatTheProviderOrTheConsumerRefusesIsNotChosen() throws Exception {
        final QName picky = new QName(NS, "Picky");
        final ServiceEndpoint refusing = provider.activateEndpoint(picky, "picky");
        final ServiceEndpoint refused = provider.activateEndpoint(picky, "shunned");
        final ServiceEndpoint accepting = provider.activateEndpoint(picky, "ok");
        final DeliveryChannel channel = consumer.getDeliveryChannel();
        // Of the three endpoints, "picky" fails the consumer check and "shunned" fails the
        // provider check. Only "ok" can be chosen.
        final Future<MessageExchange> answered = EXECUTOR.submit(MessagingTest::answer);
        assertTrue(channel.sendSync(withIn(channel.createExchangeFactoryForService(picky).createInOnlyExchange()), 5000));
        assertEquals(accepting, answered.get().getEndpoint());
        provider.deactivateEndpoint(accepting);
        try {
            // With only refused endpoints left, the send fails.
            assertThrows(MessagingException.class, () -> channel.send(
                    withIn(channel.createExchangeFactoryForService(picky).createInOnlyExchange())));
        } finally {
            // The endpoints are removed in finally so that later tests see only ep on the
            // provider.
            provider.deactivateEndpoint(refusing);
            provider.deactivateEndpoint(refused);
        }
    }

    @Test
    public void routingErrors() throws Exception {
        final DeliveryChannel channel = consumer.getDeliveryChannel();
        assertThrows(MessagingException.class, () -> channel.send(
                withIn(channel.createExchangeFactoryForService(new QName(NS, "Nowhere")).createInOnlyExchange())));

        // "stopped" is reported Stopped, so its endpoint cannot receive.
        final ComponentContextImpl stopped = context("stopped");
        final ServiceEndpoint stoppedEndpoint = stopped.activateEndpoint(new QName(NS, "Stopped"), "s");
        assertThrows(MessagingException.class, () -> channel.send(
                withIn(channel.createExchangeFactory(stoppedEndpoint).createInOnlyExchange())));

        // The provider is put back in finally because other tests exchange with it.
        router.removeComponent(provider);
        try {
            assertThrows(MessagingException.class, () -> channel.send(
                    withIn(channel.createExchangeFactory(endpoint).createInOnlyExchange())));
        } finally {
            router.addComponent(provider);
        }

        // The consumer sends to its own endpoint and never answers.
        final ServiceEndpoint self = consumer.activateEndpoint(new QName(NS, "Self"), "self");
        final InOut unanswered = withIn(channel.createExchangeFactory(self).createInOutExchange());
        // After 200 ms sendSync gives up and returns false. The exchange is marked ERROR, yet it
        // still arrives in the channel.
        assertFalse(channel.sendSync(unanswered, 200));
        assertEquals(ExchangeStatus.ERROR, unanswered.getStatus());
        assertSame(unanswered, channel.accept(10));

        final DeliveryChannel closed = context("closing").getDeliveryChannel();
        final Future<Boolean> waiting = EXECUTOR.submit(() -> closed.sendSync(withIn(closed.createExchangeFactory(self)
                .createInOutExchange())));
        // The channel is closed only once the exchange has arrived, so sendSync is really waiting
        // when the close happens.
        assertNotNull(channel.accept(5000));
        closed.close();
        // Closing the channel ends the waiting sendSync with a MessagingException. After that,
        // accept and sendSync are refused.
        assertTrue(assertThrows(ExecutionException.class, () -> waiting.get(5, TimeUnit.SECONDS))
                .getCause() instanceof MessagingException);
        assertThrows(MessagingException.class, () -> closed.accept());
        assertThrows(MessagingException.class, () -> closed.sendSync(withIn(closed.createExchangeFactory().createInOnlyExchange())));
    }

    @Test
    public void adminServiceQueries() throws Exception {
        final String name = "Petals/JBIManagement/AdminServiceImpl:itf=service";
        try (JMXConnector connector = Containers.connect()) {
            final MBeanServerConnection connection = connector.getMBeanServerConnection();
            for (final ObjectName systemService : (ObjectName[]) connection.getAttribute(new ObjectName(name), "SystemServices")) {
                assertTrue(connection.isRegistered(systemService));
            }
            assertEquals(new ObjectName("Petals/JBIManagement/InstallationServiceImpl:itf=service"),
                    Containers.invoke(connection, name, "getSystemService", "InstallationService"));
            // These names come from the stubbed name builder and the stubbed component lists.
            assertArrayEquals(new ObjectName[] { new ObjectName("test:component=provider") },
                    (ObjectName[]) connection.getAttribute(new ObjectName(name), "BindingComponents"));
            assertArrayEquals(new ObjectName[] { new ObjectName("test:component=consumer") },
                    (ObjectName[]) connection.getAttribute(new ObjectName(name), "EngineComponents"));
            assertNull(Containers.invoke(connection, name, "getComponentByName", "nobody"));
            assertEquals(true, Containers.invoke(connection, name, "isBinding", "provider"));
            assertEquals(false, Containers.invoke(connection, name, "isEngine", "provider"));
            assertTrue(((String) connection.getAttribute(new ObjectName(name), "SystemInfo")).contains("PEtALS"));
        }
        final AdminService admin = service("AdminServiceImpl");
        // Over JMX and in process, the admin service exposes the very same local MBean server.
        assertSame(((JMXService) service("JMXServiceImpl")).getLocalJMXServer(), admin.getMBeanServer());
    }
}
