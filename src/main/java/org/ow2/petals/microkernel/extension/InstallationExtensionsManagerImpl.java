package org.ow2.petals.microkernel.extension;

import org.objectweb.fractal.api.Component;
import java.util.List;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the InstallationExtensionsManagerImpl component.
 */
public class InstallationExtensionsManagerImpl extends FractalComponent implements InstallationExtensionsManager {

    public InstallationExtensionsManagerImpl() {
        super();
    }

    public List<Component> getExtensions() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
