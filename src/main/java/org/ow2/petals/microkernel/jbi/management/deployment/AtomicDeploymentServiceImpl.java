package org.ow2.petals.microkernel.jbi.management.deployment;

import org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the AtomicDeploymentServiceImpl component.
 */
public class AtomicDeploymentServiceImpl extends FractalComponent implements AtomicDeploymentService {

    public AtomicDeploymentServiceImpl() {
        super("deployment");
    }

    public boolean deploy(final java.net.URL arg0) throws org.ow2.petals.basisapi.exception.PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean undeploy(final java.lang.String arg0) throws org.ow2.petals.basisapi.exception.PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean start(final java.lang.String arg0) throws org.ow2.petals.basisapi.exception.PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean stop(final java.lang.String arg0) throws org.ow2.petals.basisapi.exception.PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean shutdown(final java.lang.String arg0) throws org.ow2.petals.basisapi.exception.PetalsException {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
