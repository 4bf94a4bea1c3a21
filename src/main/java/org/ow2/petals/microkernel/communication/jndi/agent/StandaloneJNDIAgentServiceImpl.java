package org.ow2.petals.microkernel.communication.jndi.agent;

import java.util.Hashtable;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the StandaloneJNDIAgentServiceImpl component.
 */
public class StandaloneJNDIAgentServiceImpl extends FractalComponent implements JNDIAgentService {

    public StandaloneJNDIAgentServiceImpl() {
        super("configuration");
    }

    public Hashtable<String, Object> getEnvironment() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
