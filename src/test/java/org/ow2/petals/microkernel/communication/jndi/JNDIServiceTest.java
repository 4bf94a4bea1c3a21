/*
 * Checks that the JNDI service of a started container binds and finds names both in its initial
 * context and in its users context. The test also checks that a component context built on that
 * service reaches the users context under the prefix "users/". A second container, started from a
 * fresh copy of the configuration, must not see a name bound in the first.
 */
package org.ow2.petals.microkernel.communication.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import javax.naming.NameNotFoundException;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.Containers;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService;
import org.ow2.petals.microkernel.jbi.component.ComponentContextImpl;
import org.ow2.petals.microkernel.server.PetalsServer;

public class JNDIServiceTest {

    @Test
    public void bindsAndLooksUpInTheContainerContextAndItsUsersContext() throws Exception {
        // Each container is started from its own fresh copy of the configuration directory.
        final PetalsServer server = new PetalsServer(new File(Containers.copyConf(), "server.properties"));
        try {
            final Component root = server.start(new Thread());
            final JNDIService jndi = (JNDIService) PetalsServer.getInterface(root, "JNDIServiceImpl", "service");
            jndi.getInitialContext().bind("a", "1");
            jndi.getUsersContext().bind("b", "2");
            assertEquals("1", jndi.getInitialContext().lookup("a"));
            assertEquals("2", jndi.getUsersContext().lookup("b"));
            // Only the configuration service and the JNDI service are passed, and the rest are
            // null; the lookup of "users/b" shows that the component's naming context reaches the
            // users context through the "users" prefix.
            assertEquals("2", new ComponentContextImpl("c", null, null,
                    (ConfigurationService) PetalsServer.getInterface(root, "ConfigurationServiceImpl", "service"),
                    null, null, jndi, null, null)
                    .getNamingContext().lookup("users/b"));
        } finally {
            // Stopping here, before the second container starts, means the check below cannot pass
            // just because both containers run at once.
            server.stop();
        }
        // A name bound in a stopped container must be unknown to a new one: the lookup has to
        // throw NameNotFoundException, and any value it returns fails the test.
        final PetalsServer other = new PetalsServer(new File(Containers.copyConf(), "server.properties"));
        try {
            ((JNDIService) PetalsServer.getInterface(other.start(new Thread()), "JNDIServiceImpl", "service"))
                    .getInitialContext().lookup("a");
            fail("the naming space of another container");
        } catch (final NameNotFoundException e) {
            // each container has its own
        } finally {
            other.stop();
        }
    }
}
