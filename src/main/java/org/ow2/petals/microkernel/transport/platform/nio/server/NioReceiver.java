package org.ow2.petals.microkernel.transport.platform.nio.server;

/**
 * Receives the data read from a TCP connection.
 */
public interface NioReceiver {

    void receive(String containerName, byte[] data);
}
