/*
 * On start, builds the environment of an in-memory, shared simple-jndi naming space whose root is
 * unique to this container and this start, and hands out copies of it; on stop it closes that
 * space. The environment field also holds the lifecycle state: null means STOPPED.
 */
package org.ow2.petals.microkernel.communication.jndi.agent;

import java.util.Hashtable;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Naming service of the container: an in-memory naming space of simple-jndi,
 * shared by the initial contexts made from the environment of this container,
 * under a root of its own.
 */
public class StandaloneJNDIAgentServiceImpl extends FractalComponent implements JNDIAgentService, LifeCycleController {

    private static final String IGNORE_CLOSE = "org.osjava.sj.jndi.ignoreClose";

    /**
     * Read and written under this object's monitor in startFc, stopFc and getEnvironment.
     */
    private Hashtable<String, Object> environment;

    public StandaloneJNDIAgentServiceImpl() {
        super("configuration");
    }

    public synchronized Hashtable<String, Object> getEnvironment() {
        if (this.environment == null) {
            throw new IllegalStateException("The JNDI agent is stopped");
        }
        // Returns a copy, so a caller changing its environment does not change the one stopFc
        // closes.
        return new Hashtable<String, Object>(this.environment);
    }

    public String getFcState() {
        return this.environment == null ? STOPPED : STARTED;
    }

    public synchronized void startFc() {
        final Hashtable<String, Object> env = new Hashtable<String, Object>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
        env.put("org.osjava.sj.jndi.shared", "true");
        env.put("org.osjava.sj.delimiter", "/");
        env.put(IGNORE_CLOSE, "true");
        // Root is petals/, the container name and a random UUID, for example petals/c1/ followed
        // by the UUID, so each start gets a distinct root.
        env.put("org.osjava.sj.root", "petals/"
                + ((ConfigurationService) lookupFc("configuration")).getContainerConfiguration().getName() + "/"
                + UUID.randomUUID());
        // Assigned last, so a failed configuration lookup leaves the service STOPPED.
        this.environment = env;
    }

    public synchronized void stopFc() {
        if (this.environment != null) {
            // Copies handed out keep IGNORE_CLOSE set to "true"; only this context is built with
            // "false" before it is closed.
            this.environment.put(IGNORE_CLOSE, "false");
            try {
                new InitialContext(this.environment).close();
            } catch (final NamingException e) {
                throw new IllegalStateException("Cannot close the naming space of the container", e);
            }
            this.environment = null;
        }
    }
}
