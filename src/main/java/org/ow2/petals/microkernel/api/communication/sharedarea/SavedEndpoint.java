package org.ow2.petals.microkernel.api.communication.sharedarea;

import java.io.Serializable;

import org.ow2.petals.jbi.servicedesc.endpoint.PetalsServiceEndpoint;

/**
 * An endpoint of this container and its description, kept while the container
 * leaves the topology, to be registered again.
 */
public class SavedEndpoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private final PetalsServiceEndpoint endpoint;

    private final String description;

    public SavedEndpoint(final PetalsServiceEndpoint endpoint, final String description) {
        this.endpoint = endpoint;
        this.description = description;
    }

    public PetalsServiceEndpoint getEndpoint() {
        return this.endpoint;
    }

    public String getDescription() {
        return this.description;
    }
}
