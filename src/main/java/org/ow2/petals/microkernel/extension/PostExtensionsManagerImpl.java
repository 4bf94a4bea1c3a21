/*
 * Sets up an AbstractExtensionsManager for the post extensions key, also passing the names
 * "configuration" and "installationExtMgr".
 */
package org.ow2.petals.microkernel.extension;

import org.ow2.petals.microkernel.api.configuration.ConfigurationService;

/**
 * Content of the PostExtensionsManagerImpl component.
 */
public class PostExtensionsManagerImpl extends AbstractExtensionsManager implements PostExtensionsManager {

    public PostExtensionsManagerImpl() {
        super(ConfigurationService.POST_EXTENSIONS, "configuration", "installationExtMgr");
    }
}
