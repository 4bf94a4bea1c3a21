package org.ow2.petals.microkernel.jbi.management.recovery;

import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the SystemRecoveryServiceImpl component.
 */
public class SystemRecoveryServiceImpl extends FractalComponent {

    public SystemRecoveryServiceImpl() {
        super("endpointDirectory", "router", "repository", "systemstate", "container", "configuration", "installationExtensionManager");
    }

}
