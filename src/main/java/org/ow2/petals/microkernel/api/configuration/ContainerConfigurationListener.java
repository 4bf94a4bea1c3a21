package org.ow2.petals.microkernel.api.configuration;

/**
 * Told when a container joins or leaves the domain.
 */
public interface ContainerConfigurationListener {

    void onContainerAdded(ContainerConfiguration containerConfiguration);

    void onContainerRemoved(ContainerConfiguration containerConfiguration);
}
