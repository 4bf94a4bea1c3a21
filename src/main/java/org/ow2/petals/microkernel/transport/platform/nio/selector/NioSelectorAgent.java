/*
 * Runs one daemon thread that blocks on a NIO selector and calls the handler attached to each
 * ready key. The register method only queues the channel, its operations and its handler, then
 * wakes the selector, and the selector thread does the actual registration. The startFc method
 * opens the selector and starts the thread. The stopFc method nulls the selector field to end the
 * loop, then closes the registered channels and the selector.
 */
package org.ow2.petals.microkernel.transport.platform.nio.selector;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Selector thread of the TCP transport: tells the handler of each registered
 * channel when it is ready.
 */
public class NioSelectorAgent extends FractalComponent implements NioSelector, LifeCycleController {

    private static final Logger LOG = Logger.getLogger("Petals.Transporter.NioSelectorAgent");

    /**
     * Entries are {channel, operations as Integer, handler}, and only the selector thread drains
     * them.
     */
    private final Queue<Object[]> registrations = new ConcurrentLinkedQueue<Object[]>();

    /**
     * Volatile so the loop sees the null set by stopFc and exits; null also reports STOPPED.
     */
    private volatile Selector selector;

    private Thread thread;

    public NioSelectorAgent() {
        super();
    }

    public String getFcState() {
        return this.selector == null ? STOPPED : STARTED;
    }

    public synchronized void startFc() {
        try {
            this.selector = Selector.open();
        } catch (final IOException e) {
            throw new IllegalStateException("Cannot open the NIO selector", e);
        }
        this.thread = new Thread(this::select, "Petals-NioSelector");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    public synchronized void stopFc() {
        final Selector old = this.selector;
        // Clearing the field before wakeup makes the woken loop read null and exit instead of
        // selecting again.
        this.selector = null;
        old.wakeup();
        try {
            // Joining first keeps handlers from running while the channels are being closed.
            this.thread.join();
            for (final SelectionKey key : old.keys()) {
                key.channel().close();
            }
            old.close();
        } catch (final IOException | InterruptedException e) {
            LOG.warning("Cannot close the NIO selector: " + e);
        }
    }

    public void register(final SelectableChannel channel, final int operations, final Handler handler)
            throws IOException {
        channel.configureBlocking(false);
        this.registrations.add(new Object[] { channel, operations, handler });
        this.selector.wakeup();
    }

    private void select() {
        for (Selector current = this.selector; current != null; current = this.selector) {
            try {
                current.select();
                // Registering here, after select returns, keeps registration off a blocked
                // selector; the new channel is only polled on the next pass.
                for (Object[] r = this.registrations.poll(); r != null; r = this.registrations.poll()) {
                    ((SelectableChannel) r[0]).register(current, (Integer) r[1], r[2]);
                }
                for (final SelectionKey key : current.selectedKeys()) {
                    try {
                        ((Handler) key.attachment()).ready(key);
                    } catch (final IOException | CancelledKeyException e) {
                        // A failing handler or a key cancelled meanwhile closes only that channel;
                        // the other keys are still served.
                        key.cancel();
                        key.channel().close();
                    }
                }
                // Keys are not removed while iterating, so the set is cleared afterwards;
                // otherwise handled keys would be reported again.
                current.selectedKeys().clear();
            } catch (final IOException e) {
                LOG.warning("NIO selection failed: " + e);
            }
        }
    }
}
