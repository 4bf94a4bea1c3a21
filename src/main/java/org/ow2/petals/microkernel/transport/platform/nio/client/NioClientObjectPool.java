package org.ow2.petals.microkernel.transport.platform.nio.client;

import java.io.IOException;

/**
 * Pool of the TCP connections to the other containers of the domain.
 */
public interface NioClientObjectPool {

    void send(String containerName, byte[] data) throws IOException;

    int getOpenedConnectionCount();
}
