package org.ow2.petals.microkernel.api.jbi.management;

import javax.jbi.component.InstallationContext;

/**
 * Installation context that the container gives to a component's bootstrap.
 */
public interface Context extends InstallationContext {
}
