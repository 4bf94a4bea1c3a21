package org.ow2.petals.microkernel.communication.jndi.agent;

import java.util.Hashtable;

/**
 * Naming service of the container.
 */
public interface JNDIAgentService {

    Hashtable<String, Object> getEnvironment();
}
