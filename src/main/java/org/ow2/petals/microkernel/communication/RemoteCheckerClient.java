package org.ow2.petals.microkernel.communication;

/**
 * Checks that another container of the domain answers.
 */
public interface RemoteCheckerClient {

    boolean ping(String containerName);
}
