/*
 * Sets up an AbstractExtensionsManager for the installation extensions, passing only the
 * INSTALLATION_EXTENSIONS configuration key and no further names.
 */
package org.ow2.petals.microkernel.extension;

import org.ow2.petals.microkernel.api.configuration.ConfigurationService;

/**
 * Content of the InstallationExtensionsManagerImpl component.
 */
public class InstallationExtensionsManagerImpl extends AbstractExtensionsManager implements InstallationExtensionsManager {

    public InstallationExtensionsManagerImpl() {
        super(ConfigurationService.INSTALLATION_EXTENSIONS);
    }
}
