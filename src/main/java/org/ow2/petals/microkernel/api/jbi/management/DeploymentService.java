package org.ow2.petals.microkernel.api.jbi.management;

/**
 * JBI deployment service of the container.
 */
public interface DeploymentService extends DeploymentServiceMBean {

    void shutdown() throws Exception;
}
