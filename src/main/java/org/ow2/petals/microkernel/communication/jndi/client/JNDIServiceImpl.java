package org.ow2.petals.microkernel.communication.jndi.client;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the JNDIServiceImpl component.
 */
public class JNDIServiceImpl extends FractalComponent implements JNDIService {

    public JNDIServiceImpl() {
        super("configuration", "jndiAgent");
    }

    public InitialContext getInitialContext() throws NamingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Context getUsersContext() throws NamingException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
