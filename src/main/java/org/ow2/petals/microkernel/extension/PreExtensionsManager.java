package org.ow2.petals.microkernel.extension;

import java.util.List;

import org.objectweb.fractal.api.Component;

/**
 * Manager of the pre extensions listed in the server properties.
 */
public interface PreExtensionsManager {

    List<Component> getExtensions();
}
