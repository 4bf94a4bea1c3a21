/*
 * Test helpers for running containers inside the test JVM. copyConf prepares a private
 * configuration folder, start boots a PetalsServer from it, connect opens an authenticated JMX
 * connection, and invoke calls an MBean operation with a signature derived from its arguments.
 * Tests call them in that order and shift every port by PORT_OFFSET, so copyConf and connect agree
 * on ports.
 */
package org.ow2.petals.microkernel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.ow2.petals.microkernel.server.PetalsServer;

/**
 * Starts containers from a copy of the example configuration in a temporary
 * folder, and reaches them over JMX as a user would.
 */
public final class Containers {

    private Containers() {
    }

    /** Added to the ports of the example topology, to run tests side by side. */
    public static final int PORT_OFFSET = Integer.getInteger("petals.test.portOffset", 0);

    /** A copy of conf/ whose data directory is a new temporary folder. */
    public static File copyConf() throws IOException {
        // Only the top level of conf/ under the working directory is copied; Files.copy on a
        // subfolder creates that folder empty.
        final File dir = Files.createTempDirectory("petals").toFile();
        for (final File file : new File("conf").listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        final File topology = new File(dir, "topology.xml");
        // Every port="N" substring is rewritten, including rmi-port and similar attributes. For
        // example, with an offset of 100, port="7700" becomes port="7800".
        final java.util.regex.Matcher port = java.util.regex.Pattern.compile("port=\"(\\d+)\"")
                .matcher(new String(Files.readAllBytes(topology.toPath()), "UTF-8"));
        final StringBuffer shifted = new StringBuffer();
        while (port.find()) {
            port.appendReplacement(shifted, "port=\"" + (Integer.parseInt(port.group(1)) + PORT_OFFSET) + "\"");
        }
        Files.write(topology.toPath(), port.appendTail(shifted).toString().getBytes("UTF-8"));
        // Properties.store rewrites the file in its own format, so the original comments and key
        // order are lost.
        final Properties properties = load(new File(dir, "server.properties"));
        // Each copy gets its own data folder, so state written by one run is not seen by the next.
        properties.setProperty("petals.data.basedir", new File(dir, "data").getPath());
        try (OutputStream out = new FileOutputStream(new File(dir, "server.properties"))) {
            properties.store(out, null);
        }
        return dir;
    }

    public static Properties load(final File file) throws IOException {
        final Properties properties = new Properties();
        try (java.io.InputStream in = Files.newInputStream(file.toPath())) {
            properties.load(in);
        }
        return properties;
    }

    public static PetalsServer start(final File conf) throws Exception {
        final PetalsServer server = new PetalsServer(new File(conf, "server.properties"));
        server.start(new Thread(server::stop));
        return server;
    }

    public static JMXConnector connect(final int port, final String user, final String password)
            throws IOException {
        final Map<String, Object> env = new HashMap<String, Object>();
        env.put(JMXConnector.CREDENTIALS, new String[] { user, password });
        // Credentials go as a two-element String array under JMXConnector.CREDENTIALS. The URL
        // looks up the PetalsJMXConnector name in the RMI registry on localhost at that port.
        return JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port
                + "/PetalsJMXConnector"), env);
    }

    /**
     * Uses port 7700 plus the offset, with user and password petals.
     */
    public static JMXConnector connect() throws IOException {
        return connect(7700 + PORT_OFFSET, "petals", "petals");
    }

    public static Object invoke(final MBeanServerConnection server, final String name, final String operation,
            final Object... params) throws Exception {
        final String[] signature = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            // A Boolean argument is declared as the primitive boolean and any other as its runtime
            // class, so an Integer gives java.lang.Integer, not int. A null argument throws
            // NullPointerException here.
            signature[i] = params[i] instanceof Boolean ? "boolean" : params[i].getClass().getName();
        }
        return server.invoke(new ObjectName(name), operation, params, signature);
    }
}
