/*
 * Runs two containers inside the test JVM, each from its own copy of conf with a generated
 * topology.xml and its own container name, and checks domains across them. The static-domain test
 * shares endpoints, carries InOut exchanges to a local and a remote echo component, reads the
 * transport counters, sends frames that must be refused, and rejects an attach. The dynamic-domain
 * test attaches a container from another domain with the passphrase and then detaches it. start
 * records each server in SERVERS under its root component, so every started root must be stopped
 * through stop.
 */
package org.ow2.petals.microkernel.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.jbi.messaging.DeliveryChannel;
import javax.jbi.messaging.ExchangeStatus;
import javax.jbi.messaging.InOut;
import javax.jbi.messaging.NormalizedMessage;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.ow2.petals.clientserverapi.topology.RemoteContainer;
import org.ow2.petals.clientserverapi.topology.exception.AttachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DomainIsNotDynamicException;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.JbiArchives;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.jbi.management.InstallationService;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService;
import org.ow2.petals.microkernel.api.communication.topology.TopologyService;
import org.ow2.petals.microkernel.server.PetalsServer;

public class DomainTest {

    /**
     * Base of the port blocks: container n uses the three ports starting at PORT + 3n, so the JMX
     * port of container 0 is PORT.
     */
    private static final int PORT = 8000 + Containers.PORT_OFFSET;

    /**
     * Service name for endpoints registered straight in the shared area, with no component behind
     * them.
     */
    private static final QName SERVICE = new QName("urn:test", "Service");

    private static final Map<Component, PetalsServer> SERVERS = new HashMap<Component, PetalsServer>();

    /** Data that is no exchange: notes that a container deserialized it. */
    public static class Probe implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Static and volatile so the container's threads in the same JVM and the test see one
         * flag. Once set, it stays set for later tests.
         */
        static volatile boolean read;

        /**
         * Called only when a stream deserializes a Probe; it reads nothing, as Probe has no
         * fields.
         */
        private void readObject(final ObjectInputStream in) {
            read = true;
        }
    }

    /**
     * Sends to the TCP port of a container a frame holding a Probe, then a
     * frame header of negative length: the container refuses both, and closes
     * the connection.
     */
    private static void sendBadFrames(final int tcpPort) throws Exception {
        final ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // The frame body is a UTF string "0" followed by an object stream holding the Probe.
        new DataOutputStream(frame).writeUTF("0");
        // Closing the object stream flushes it into frame before frame.size() is read.
        try (ObjectOutputStream out = new ObjectOutputStream(frame)) {
            out.writeObject(new Probe());
        }
        try (Socket socket = new Socket("localhost", tcpPort)) {
            final DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // Each frame goes out with a 4-byte big-endian length prefix; the second prefix, -1,
            // has no body.
            out.writeInt(frame.size());
            out.write(frame.toByteArray());
            out.writeInt(-1);
            // read returns -1 once the container closes the socket. The 5 s timeout turns a
            // connection left open into a SocketTimeoutException instead of a hang.
            socket.setSoTimeout(5000);
            assertEquals(-1, socket.getInputStream().read());
        }
        assertFalse(Probe.read);
    }

    /** A container of its own port block: rmi-port, tcp-port, registry-port. */
    private static String container(final String name) {
        // The name must be a number. With offset 0, name "1" gives rmi-port 8003, tcp-port 8004
        // and registry-port 8005.
        final int port = PORT + 3 * Integer.parseInt(name);
        return "<container name='" + name + "' host='localhost' user='petals' password='petals' rmi-port='" + port
                + "' tcp-port='" + (port + 1) + "' registry-port='" + (port + 2) + "'/>";
    }

    private static Component start(final String name, final String domain, final String mode,
            final String... containers) throws Exception {
        final File dir = Containers.copyConf();
        // The copied topology is replaced whole, so copyConf's port shift is not used here and the
        // ports come from container(). The server.properties changed just after still carries
        // copyConf's data folder.
        Files.write(new File(dir, "topology.xml").toPath(), ("<topology xmlns='http://petals.ow2.org/topology'>"
                + "<domain name='" + domain + "' mode='" + mode + "' passphrase='secret'>" + String.join("", containers)
                + "</domain></topology>").getBytes("UTF-8"));
        final Properties properties = Containers.load(new File(dir, "server.properties"));
        // This name picks which container entry of the topology the server runs as.
        properties.setProperty("petals.container.name", name);
        try (OutputStream out = new FileOutputStream(new File(dir, "server.properties"))) {
            properties.store(out, null);
        }
        final PetalsServer server = new PetalsServer(new File(dir, "server.properties"));
        final Component root = server.start(new Thread(server::stop));
        SERVERS.put(root, server);
        return root;
    }

    private static void stop(final Component root) {
        SERVERS.remove(root).stop();
    }

    private static SharedAreaService sharedArea(final Component root) throws Exception {
        return (SharedAreaService) PetalsServer.getInterface(root, "SharedArea", "service");
    }

    private static TopologyService topology(final Component root) throws Exception {
        return (TopologyService) PetalsServer.getInterface(root, "TopologyServiceImpl", "service");
    }

    /** Installs and starts an echo component of the given name. */
    private static void echo(final Component root, final String name) throws Exception {
        final InstallationService installation = (InstallationService) PetalsServer.getInterface(root,
                "InstallationServiceImpl", "service");
        // When started, the echo component activates an endpoint named after itself, so the name
        // given here is the endpoint name the test looks up.
        installation.loadNewInstallerInternal(JbiArchives.component(name, null, EchoComponent.class.getName()))
                .install();
        assertTrue(installation.startComponent(name));
    }

    @Test
    public void staticDomainSharesEndpointsCarriesExchangesAndChecksContainers() throws Exception {
        final Component a = start("0", "static-domain", "static", container("0"), container("1"));
        final Component b = start("1", "static-domain", "static", container("0"), container("1"));
        try {
            // Registered on container 0, the endpoint must be visible from container 1 with
            // container 0 as its owner.
            sharedArea(a).registerInternalEndpoint("endpoint", SERVICE, null, "component", null);
            assertEquals("0", sharedArea(b).getEndpoint(SERVICE, "endpoint", null).getContainerName());
            assertEquals(2, topology(a).retrieveTopology("static-domain", true).size());
            try (JMXConnector connector = Containers.connect(PORT, "petals", "petals")) {
                assertEquals(true, Containers.invoke(connector.getMBeanServerConnection(),
                        "Petals/Communication/TopologyServiceImpl:itf=service", "isContainerReachable", "1"));
            }

            // PORT + 4 is container 1's tcp-port, so the refused frames go to b, not a.
            sendBadFrames(PORT + 4);
            echo(a, "consumer");
            echo(b, "provider");
            // Exchanges are sent from the consumer component's delivery channel on container 0.
            final DeliveryChannel channel = ((ContainerService) PetalsServer.getInterface(a, "ContainerServiceImpl",
                    "service")).getInstallerByName("consumer").getComponentContext().getDeliveryChannel();
            // provider runs on container 1, so its exchange crosses TCP; consumer runs on
            // container 0, so the same exchange stays local.
            for (final String provider : new String[] { "provider", "consumer" }) {
                final InOut exchange = channel.createExchangeFactory().createInOutExchange();
                exchange.setEndpoint(sharedArea(a).getEndpoint(EchoComponent.SERVICE, provider, null));
                final NormalizedMessage in = exchange.createMessage();
                in.setContent(new StreamSource(new StringReader("<hello/>")));
                exchange.setInMessage(in);
                // sendSync waits at most 10 s and returns false on timeout, which fails the test.
                assertTrue(channel.sendSync(exchange, 10000));
                final StringWriter out = new StringWriter();
                TransformerFactory.newInstance().newTransformer().transform(exchange.getOutMessage().getContent(),
                        new StreamResult(out));
                // endsWith is used because the identity transform may put an XML declaration
                // before the element.
                assertTrue(out.toString().endsWith("<hello/>"));
                // DONE is sent back to end the exchange; the echo component drops exchanges that
                // are not ACTIVE.
                exchange.setStatus(ExchangeStatus.DONE);
                channel.send(exchange);
            }
            try (JMXConnector connector = Containers.connect(PORT, "petals", "petals")) {
                final MBeanServerConnection jmx = connector.getMBeanServerConnection();
                // These are the counters kept by container 0 for its traffic with container 1.
                assertEquals(2L, Containers.invoke(jmx, "Petals/Transporter/TcpTransporterMonitoring:itf=service",
                        "getSentExchangeCount", "1"));
                assertEquals(1L, Containers.invoke(jmx, "Petals/Transporter/TcpTransporterMonitoring:itf=service",
                        "getReceivedExchangeCount", "1"));
                // Container 0 counts one opened TCP connection, since the bad-frame socket went to
                // container 1.
                assertEquals(1, jmx.getAttribute(new ObjectName("Petals/Transporter/TcpTransporterMonitoring:itf=service"),
                        "OpenedConnectionCount"));
                assertEquals(3L, jmx.getAttribute(new ObjectName("Petals/Transporter/LocalTransporterMonitoring:itf=service"),
                        "ExchangeCount"));
            }

            try {
                // PORT + 3 is container 1's rmi-port, and any attach into a static domain must be
                // refused.
                topology(a).attachContainerTo(new RemoteContainer("localhost", PORT + 3, "petals", "petals", "secret"),
                        "static-domain");
                fail("attached in a static domain");
            } catch (final DomainIsNotDynamicException e) {
                // expected
            }
        } finally {
            stop(b);
        }
        // Once b is stopped, a must see container 1 as unreachable; a is stopped whether or not
        // that holds.
        try {
            assertFalse(topology(a).isContainerReachable("1"));
        } finally {
            stop(a);
        }
    }

    @Test
    public void dynamicDomainAttachesAndDetachesWithThePassphrase() throws Exception {
        // a is alone in dynamic-domain, while c, container 2 on ports PORT + 6 to PORT + 8, starts
        // in a domain of its own.
        final Component a = start("0", "dynamic-domain", "dynamic", container("0"));
        final Component c = start("2", "other-domain", "dynamic", container("2"));
        try {
            // Registered before attaching, so the test can see the endpoint reach container 0
            // after the attach and leave it after the detach.
            sharedArea(c).registerInternalEndpoint("endpoint", SERVICE, null, "component", null);
            try {
                // The passphrase differs from the domain's "secret", so attaching to a's rmi-port
                // must fail.
                topology(c).attachContainerTo(new RemoteContainer("localhost", PORT, "petals", "petals", "wrong"),
                        "dynamic-domain");
                fail("attached with a wrong passphrase");
            } catch (final AttachContainerException e) {
                // expected
            }
            topology(c).attachContainerTo(new RemoteContainer("localhost", PORT, "petals", "petals", "secret"),
                    "dynamic-domain");
            assertEquals(2, topology(a).retrieveTopology("dynamic-domain", true).size());
            assertEquals(2, topology(c).retrieveTopology("dynamic-domain", true).size());
            assertTrue(topology(a).isContainerReachable("2"));
            assertNotNull(sharedArea(a).getEndpoint(SERVICE, "endpoint", null));

            topology(c).detachContainer();
            assertEquals(1, topology(a).retrieveTopology("dynamic-domain", true).size());
            // After detaching, a loses c's endpoint while c keeps it.
            assertNull(sharedArea(a).getEndpoint(SERVICE, "endpoint", null));
            assertNotNull(sharedArea(c).getEndpoint(SERVICE, "endpoint", null));
        } finally {
            stop(c);
            stop(a);
        }
    }
}
