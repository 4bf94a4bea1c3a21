package org.ow2.petals.microkernel.transport.platform.nio.client;

import java.io.IOException;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the NioClientObjectPoolImpl component.
 */
public class NioClientObjectPoolImpl extends FractalComponent implements NioClientObjectPool {

    public NioClientObjectPoolImpl() {
        super("configuration", "selector", "transportermonitoring");
    }

    public void send(final String containerName, final byte[] data) throws IOException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public int getOpenedConnectionCount() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
