/*
 * Checks the logging MBean over JMX on a freshly started server. A level set on one logger shows
 * on that logger and its child but not on its parent, and an unknown logger or level name is
 * refused.
 */
package org.ow2.petals.microkernel.system.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.management.MBeanServerConnection;
import javax.management.RuntimeMBeanException;
import javax.management.remote.JMXConnector;

import org.junit.Test;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.server.PetalsServer;

public class LoggingServiceTest {

    private static final String LOGGING = "Petals/System/LoggingServiceMBeanImpl:itf=service";

    @Test
    public void appliesTheLoggersFileAndChangesALevelOverJmx() throws Exception {
        final PetalsServer server = Containers.start(Containers.copyConf());
        try (JMXConnector connector = Containers.connect()) {
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            assertEquals("INFO", Containers.invoke(jmx, LOGGING, "getLevel", "Petals.Communication"));
            Containers.invoke(jmx, LOGGING, "setLevel", "Petals.Communication", "FINE");
            assertEquals("FINE", Containers.invoke(jmx, LOGGING, "getLevel", "Petals.Communication"));
            assertEquals("FINE", Containers.invoke(jmx, LOGGING, "getLevel", "Petals.Communication.RMIConnector"));
            assertEquals("INFO", Containers.invoke(jmx, LOGGING, "getLevel", "Petals"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusesAnUnknownLoggerOrLevel() throws Exception {
        final PetalsServer server = Containers.start(Containers.copyConf());
        try (JMXConnector connector = Containers.connect()) {
            final MBeanServerConnection jmx = connector.getMBeanServerConnection();
            // Each row is the operation name followed by its arguments, and the last element names
            // the rejected value in the failure message.
            for (final String[] call : new String[][] { { "getLevel", "No.Such.Logger" },
                    { "setLevel", "Petals", "LOUD" } }) {
                try {
                    // copyOfRange drops the operation name, and the cast passes the remaining
                    // strings as the argument array itself.
                    Containers.invoke(jmx, LOGGING, call[0], (Object[]) java.util.Arrays.copyOfRange(call, 1, call.length));
                    // This is not caught below, since only RuntimeMBeanException is, so a call
                    // that succeeds fails the test.
                    throw new AssertionError(call[0] + " accepted " + call[call.length - 1]);
                } catch (final RuntimeMBeanException e) {
                    // JMX wraps a runtime exception thrown by the MBean in RuntimeMBeanException,
                    // and the cause must be IllegalArgumentException for both calls.
                    assertTrue(e.getCause() instanceof IllegalArgumentException);
                }
            }
        } finally {
            server.stop();
        }
    }
}
