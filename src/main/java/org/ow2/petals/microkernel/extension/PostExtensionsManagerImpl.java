package org.ow2.petals.microkernel.extension;

import org.objectweb.fractal.api.Component;
import java.util.List;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the PostExtensionsManagerImpl component.
 */
public class PostExtensionsManagerImpl extends FractalComponent implements PostExtensionsManager {

    public PostExtensionsManagerImpl() {
        super("configuration", "installationExtMgr");
    }

    public List<Component> getExtensions() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
