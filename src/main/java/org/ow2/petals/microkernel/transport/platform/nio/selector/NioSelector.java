package org.ow2.petals.microkernel.transport.platform.nio.selector;

import java.io.IOException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;

/**
 * Selector thread that notifies the handlers of the channels that are ready.
 */
public interface NioSelector {

    interface Handler {

        void ready(SelectionKey key) throws IOException;
    }

    void register(SelectableChannel channel, int operations, Handler handler) throws IOException;
}
