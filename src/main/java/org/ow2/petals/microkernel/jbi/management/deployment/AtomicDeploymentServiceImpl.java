/*
 * Deploys, starts and drives service assemblies through the DeploymentService bound as
 * "deployment", and turns each task's jbi-task XML into a boolean. Every public method passes a
 * lambda to succeeds, which looks the service up, runs the lambda and reports whether the returned
 * XML carries no FAILED task result. Any exception, including the XML-bearing ones the deployment
 * service throws, becomes a PetalsException. deploy also starts each assembly the deployment added
 * and force-undeploys the first one that does not start.
 */
package org.ow2.petals.microkernel.jbi.management.deployment;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Deploys and starts a service assembly as one step, undeploying it again if
 * it does not start; answers whether each task worked.
 */
public class AtomicDeploymentServiceImpl extends FractalComponent implements AtomicDeploymentService {

    private static final Logger LOG = Logger.getLogger("Petals.JBIManagement.AtomicDeploymentService");

    public AtomicDeploymentServiceImpl() {
        super("deployment");
    }

    private interface Task {
        String run(DeploymentService deployment) throws Exception;
    }

    /**
     * The service is looked up on every call. Any exception is wrapped with its message kept, so a
     * failed task's XML still reaches the caller as the message.
     */
    private boolean succeeds(final Task task) throws PetalsException {
        try {
            return TaskResult.succeeded(task.run((DeploymentService) lookupFc("deployment")));
        } catch (final Exception e) {
            throw new PetalsException(e.getMessage(), e);
        }
    }

    public boolean deploy(final java.net.URL saArchive) throws PetalsException {
        return succeeds(deployment -> {
            // Names taken before deploying so the loop below starts only assemblies that this
            // deploy added. For example, [A] before and [A, B] after means only B is started.
            final List<String> deployed = Arrays.asList(deployment.getDeployedServiceAssemblies());
            deployment.deploy(saArchive.toString());
            for (final String saName : deployment.getDeployedServiceAssemblies()) {
                // An assembly that was already there yields "", which succeeded accepts because it
                // holds no FAILED marker.
                final String started = deployed.contains(saName) ? "" : deployment.start(saName);
                if (!TaskResult.succeeded(started)) {
                    LOG.warning("Service assembly " + saName + " did not start, undeploying it");
                    // forceUndeploy returns false instead of throwing, and that result is ignored.
                    // The start XML is returned, so the task still reports false.
                    deployment.forceUndeploy(saName);
                    return started;
                }
            }
            // Reached when every new assembly started; an empty result counts as success.
            return "";
        });
    }

    public boolean undeploy(final String saName) throws PetalsException {
        return succeeds(deployment -> deployment.undeploy(saName));
    }

    public boolean start(final String saName) throws PetalsException {
        return succeeds(deployment -> deployment.start(saName));
    }

    public boolean stop(final String saName) throws PetalsException {
        return succeeds(deployment -> deployment.stop(saName));
    }

    public boolean shutdown(final String saName) throws PetalsException {
        return succeeds(deployment -> deployment.shutDown(saName));
    }
}
