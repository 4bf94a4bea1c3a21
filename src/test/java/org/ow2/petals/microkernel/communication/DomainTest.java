package org.ow2.petals.microkernel.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.management.remote.JMXConnector;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.petals.clientserverapi.topology.RemoteContainer;
import org.ow2.petals.clientserverapi.topology.exception.AttachContainerException;
import org.ow2.petals.clientserverapi.topology.exception.DomainIsNotDynamicException;
import org.ow2.petals.jbi.messaging.exchange.PetalsMessageExchange;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService;
import org.ow2.petals.microkernel.api.communication.topology.TopologyService;
import org.ow2.petals.microkernel.server.PetalsServer;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring;

public class DomainTest {

    private static final int PORT = 8000 + Containers.PORT_OFFSET;

    private static final QName SERVICE = new QName("urn:test", "Service");

    /** A container of its own port block: rmi-port, tcp-port, registry-port. */
    private static String container(final String name) {
        final int port = PORT + 3 * Integer.parseInt(name);
        return "<container name='" + name + "' host='localhost' user='petals' password='petals' rmi-port='" + port
                + "' tcp-port='" + (port + 1) + "' registry-port='" + (port + 2) + "'/>";
    }

    private static Component start(final String name, final String domain, final String mode,
            final String... containers) throws Exception {
        final File dir = Containers.copyConf();
        Files.write(new File(dir, "topology.xml").toPath(), ("<topology xmlns='http://petals.ow2.org/topology'>"
                + "<domain name='" + domain + "' mode='" + mode + "' passphrase='secret'>" + String.join("", containers)
                + "</domain></topology>").getBytes("UTF-8"));
        final Properties properties = Containers.load(new File(dir, "server.properties"));
        properties.setProperty("petals.container.name", name);
        try (OutputStream out = new FileOutputStream(new File(dir, "server.properties"))) {
            properties.store(out, null);
        }
        final PetalsServer server = new PetalsServer(new File(dir, "server.properties"));
        return server.start(new Thread(server::stop));
    }

    private static void stop(final Component root) throws Exception {
        Fractal.getLifeCycleController(root).stopFc();
    }

    private static SharedAreaService sharedArea(final Component root) throws Exception {
        return (SharedAreaService) PetalsServer.getInterface(root, "SharedArea", "service");
    }

    private static TopologyService topology(final Component root) throws Exception {
        return (TopologyService) PetalsServer.getInterface(root, "TopologyServiceImpl", "service");
    }

    private static TcpTransporterMonitoring monitoring(final Component root) throws Exception {
        return (TcpTransporterMonitoring) PetalsServer.getInterface(root, "TcpTransporterMonitoring", "service");
    }

    @Test
    public void staticDomainSharesEndpointsCarriesExchangesAndChecksContainers() throws Exception {
        final Component a = start("0", "static-domain", "static", container("0"), container("1"));
        final Component b = start("1", "static-domain", "static", container("0"), container("1"));
        try {
            sharedArea(a).registerInternalEndpoint("endpoint", SERVICE, null, "component", null);
            assertEquals("0", sharedArea(b).getEndpoint(SERVICE, "endpoint", null).getContainerName());
            assertEquals(2, topology(a).retrieveTopology("static-domain", true).size());
            try (JMXConnector connector = Containers.connect(PORT, "petals", "petals")) {
                assertEquals(true, Containers.invoke(connector.getMBeanServerConnection(),
                        "Petals/Communication/TopologyServiceImpl:itf=service", "isContainerReachable", "1"));
            }

            final Transporter transporter = (Transporter) PetalsServer.getInterface(a, "TcpTransporter", "service");
            for (int sent = 1; sent <= 2; sent++) {
                transporter.send(PetalsMessageExchange.create(PetalsMessageExchange.IN_ONLY_PATTERN), "1");
                for (int wait = 0; wait < 100 && monitoring(b).getReceivedExchangeCount("0") < sent; wait++) {
                    Thread.sleep(50);
                }
                assertEquals(sent, monitoring(b).getReceivedExchangeCount("0"));
            }
            assertEquals(2, monitoring(a).getSentExchangeCount("1"));
            assertEquals(1, monitoring(a).getOpenedConnectionCount());

            try {
                topology(a).attachContainerTo(new RemoteContainer("localhost", PORT + 3, "petals", "petals", "secret"),
                        "static-domain");
                fail("attached in a static domain");
            } catch (final DomainIsNotDynamicException e) {
                // expected
            }
        } finally {
            stop(b);
        }
        try {
            assertFalse(topology(a).isContainerReachable("1"));
        } finally {
            stop(a);
        }
    }

    @Test
    public void dynamicDomainAttachesAndDetachesWithThePassphrase() throws Exception {
        final Component a = start("0", "dynamic-domain", "dynamic", container("0"));
        final Component c = start("2", "other-domain", "dynamic", container("2"));
        try {
            sharedArea(c).registerInternalEndpoint("endpoint", SERVICE, null, "component", null);
            try {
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
            assertNull(sharedArea(a).getEndpoint(SERVICE, "endpoint", null));
            assertNotNull(sharedArea(c).getEndpoint(SERVICE, "endpoint", null));
        } finally {
            stop(c);
            stop(a);
        }
    }
}
