/*
 * Builds initial contexts from the JNDI agent's environment, and gives the users subcontext,
 * creating it on first use.
 */
package org.ow2.petals.microkernel.communication.jndi.client;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService;
import org.ow2.petals.microkernel.communication.jndi.agent.JNDIAgentService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the JNDIServiceImpl component: initial contexts on the naming
 * space that the container's JNDI agent serves.
 */
public class JNDIServiceImpl extends FractalComponent implements JNDIService {

    private static final String USERS = "users";

    public JNDIServiceImpl() {
        super("configuration", "jndiAgent");
    }

    /**
     * Builds a new context on each call from a fresh copy of the agent's environment; throws
     * IllegalStateException while the agent is stopped.
     */
    public InitialContext getInitialContext() throws NamingException {
        return new InitialContext(((JNDIAgentService) lookupFc("jndiAgent")).getEnvironment());
    }

    /**
     * Synchronized so two callers of this instance cannot both miss the lookup and both try to
     * create users.
     */
    public synchronized Context getUsersContext() throws NamingException {
        final InitialContext context = getInitialContext();
        try {
            return (Context) context.lookup(USERS);
        } catch (final NameNotFoundException e) {
            return context.createSubcontext(USERS);
        }
    }
}
