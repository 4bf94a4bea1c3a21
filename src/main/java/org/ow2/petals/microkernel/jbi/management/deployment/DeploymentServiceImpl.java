package org.ow2.petals.microkernel.jbi.management.deployment;

import org.ow2.petals.microkernel.api.jbi.management.DeploymentService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the DeploymentServiceImpl component.
 */
public class DeploymentServiceImpl extends FractalComponent implements DeploymentService {

    public DeploymentServiceImpl() {
        super("container", "configuration", "endpointDirectory", "installationExtensionManager", "repository", "systemstate");
    }

    public void shutdown() throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String deploy(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean canDeployToComponent(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String undeploy(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getDeployedServiceUnitList(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getComponentsForDeployedServiceAssembly(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getServiceUnitForServiceAssembly(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String getServiceAssemblyDescriptor(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean forceUndeploy(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getDeployedServiceAssemblies() throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getDeployedServiceAssembliesForComponent(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] undeployAllServiceAssemblies(final boolean arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] stopAllServiceAssemblies() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String stop(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String getState(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String start(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] startAllServiceAssemblies() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] shutdownAllServiceAssemblies() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String shutDown(final java.lang.String arg0) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isDeployedServiceUnit(final java.lang.String arg0, final java.lang.String arg1) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
