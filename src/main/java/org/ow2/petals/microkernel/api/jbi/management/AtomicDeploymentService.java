/*
 * Declares deploy, undeploy, start, stop and shutdown of a service assembly, each returning a
 * boolean and declaring PetalsException; deploy takes the archive URL, and the others take the
 * assembly name.
 */
package org.ow2.petals.microkernel.api.jbi.management;

/**
 * Fractal interface "AtomicDeploymentService" of the Petals container.
 */
public interface AtomicDeploymentService {

    boolean deploy(java.net.URL saArchive) throws org.ow2.petals.basisapi.exception.PetalsException;

    boolean undeploy(java.lang.String saName) throws org.ow2.petals.basisapi.exception.PetalsException;

    boolean start(java.lang.String saName) throws org.ow2.petals.basisapi.exception.PetalsException;

    boolean stop(java.lang.String saName) throws org.ow2.petals.basisapi.exception.PetalsException;

    boolean shutdown(java.lang.String saName) throws org.ow2.petals.basisapi.exception.PetalsException;
}
