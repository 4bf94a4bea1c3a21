/*
 * Gives access to the JNDI initial context and to a users context; both getters may throw
 * NamingException.
 */
package org.ow2.petals.microkernel.api.communication.jndi.client;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Fractal interface "JNDIService" of the Petals container.
 */
public interface JNDIService {

    InitialContext getInitialContext() throws NamingException;

    Context getUsersContext() throws NamingException;
}
