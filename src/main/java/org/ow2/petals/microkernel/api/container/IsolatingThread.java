/*
 * Runs submitted tasks one at a time on a single daemon thread named after the component, with the
 * given loader as its context class loader, and makes the caller wait for each result.
 */
package org.ow2.petals.microkernel.api.container;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread in which the container calls a component, with the component's
 * class loader as context class loader.
 */
public class IsolatingThread {

    private final ExecutorService executor;

    public IsolatingThread(final String componentName, final ClassLoader classLoader) {
        // The daemon flag keeps this thread from holding the JVM open; a null componentName still
        // yields a name, Petals-null.
        this.executor = Executors.newSingleThreadExecutor(task -> {
            final Thread thread = new Thread(task, "Petals-" + componentName);
            thread.setContextClassLoader(classLoader);
            thread.setDaemon(true);
            return thread;
        });
    }

    public <T> T execute(final Callable<T> task) throws Exception {
        try {
            // Blocks the caller until the task ends; an interrupt during the wait surfaces as
            // InterruptedException.
            return this.executor.submit(task).get();
        } catch (final ExecutionException e) {
            // A task's Exception is rethrown as itself; an Error or other Throwable stays wrapped
            // in the ExecutionException.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /**
     * Lets queued tasks finish without interrupting them; an execute call made afterwards fails
     * with RejectedExecutionException from submit.
     */
    public void shutdown() {
        this.executor.shutdown();
    }
}
