package org.ow2.petals.microkernel.communication;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the JMXRemoteCheckerClientImpl component.
 */
public class JMXRemoteCheckerClientImpl extends FractalComponent implements RemoteCheckerClient {

    public JMXRemoteCheckerClientImpl() {
        super("jmx");
    }

    public boolean ping(final String containerName) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
