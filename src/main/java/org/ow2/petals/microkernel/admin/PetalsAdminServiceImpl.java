/*
 * Lets administrators ping the container, read its server properties and stop it. It looks up the
 * deployment, installation and configuration services by name through lookupFc. Stopping starts a
 * thread given beforehand through setPetalsStopThread. shutdownContainer first shuts down the
 * service assemblies and components.
 */
package org.ow2.petals.microkernel.admin;

import java.util.Properties;
import java.util.logging.Logger;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.microkernel.api.admin.PetalsAdminInterface;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentService;
import org.ow2.petals.microkernel.api.jbi.management.InstallationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Administration of the container itself, for the JMX users.
 */
public class PetalsAdminServiceImpl extends FractalComponent implements PetalsAdminInterface {

    private static final Logger LOG = Logger.getLogger("Petals.PetalsAdminService");

    private Thread stopThread;

    public PetalsAdminServiceImpl() {
        // Names the four services passed to the superclass; lookupFc here uses three of them.
        super("deployment", "installation", "topology", "configuration");
    }

    public void setPetalsStopThread(final Thread stopThread) {
        this.stopThread = stopThread;
    }

    public boolean ping() {
        return true;
    }

    public Properties retrieveServerProperties() {
        return ((ConfigurationService) lookupFc("configuration")).getServerProperties();
    }

    public synchronized void stopContainer() throws PetalsException {
        // If no thread was set, or the thread has already been started, stopping is refused. The
        // method is synchronized so that two concurrent calls cannot both see NEW and start the
        // thread twice.
        if (this.stopThread == null || this.stopThread.getState() != Thread.State.NEW) {
            throw new PetalsException("The container is already stopping");
        }
        LOG.info("Stopping the container");
        this.stopThread.start();
    }

    public void shutdownContainer() throws PetalsException {
        // Service assemblies are shut down before components, and only then is the stop thread
        // started.
        LOG.info("Shutting down the service assemblies and components");
        ((DeploymentService) lookupFc("deployment")).shutdownAllServiceAssemblies();
        ((InstallationService) lookupFc("installation")).shutdownAllComponents();
        stopContainer();
    }
}
