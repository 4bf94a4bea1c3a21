package org.ow2.petals.microkernel.extension;

import org.objectweb.fractal.api.Component;
import java.util.List;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the PreExtensionsManagerImpl component.
 */
public class PreExtensionsManagerImpl extends FractalComponent implements PreExtensionsManager {

    public PreExtensionsManagerImpl() {
        super("configuration");
    }

    public List<Component> getExtensions() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
