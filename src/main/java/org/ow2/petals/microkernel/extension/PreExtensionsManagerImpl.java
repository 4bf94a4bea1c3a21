/*
 * Sets up an AbstractExtensionsManager for the pre extensions key, passing the name
 * "configuration" as well.
 */
package org.ow2.petals.microkernel.extension;

import org.ow2.petals.microkernel.api.configuration.ConfigurationService;

/**
 * Content of the PreExtensionsManagerImpl component.
 */
public class PreExtensionsManagerImpl extends AbstractExtensionsManager implements PreExtensionsManager {

    public PreExtensionsManagerImpl() {
        super(ConfigurationService.PRE_EXTENSIONS, "configuration");
    }
}
