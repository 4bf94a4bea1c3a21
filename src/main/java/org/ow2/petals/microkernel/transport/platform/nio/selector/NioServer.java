package org.ow2.petals.microkernel.transport.platform.nio.selector;

/**
 * TCP server of the container, listening on its tcp-port.
 */
public interface NioServer {

    int getPort();

    int getAcceptedConnectionCount();
}
