package org.ow2.petals.microkernel.api.jbi.management;

/**
 * JBI deployment service of the container.
 */
public interface DeploymentService extends DeploymentServiceMBean {

    void shutdown() throws java.lang.Exception;

    java.lang.String deploy(java.lang.String arg0) throws java.lang.Exception;

    boolean canDeployToComponent(java.lang.String arg0);

    java.lang.String undeploy(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String[] getDeployedServiceUnitList(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String[] getComponentsForDeployedServiceAssembly(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String[] getServiceUnitForServiceAssembly(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String getServiceAssemblyDescriptor(java.lang.String arg0) throws java.lang.Exception;

    boolean forceUndeploy(java.lang.String arg0);

    java.lang.String[] getDeployedServiceAssemblies() throws java.lang.Exception;

    java.lang.String[] getDeployedServiceAssembliesForComponent(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String[] undeployAllServiceAssemblies(boolean arg0);

    java.lang.String[] stopAllServiceAssemblies();

    java.lang.String stop(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String getState(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String start(java.lang.String arg0) throws java.lang.Exception;

    java.lang.String[] startAllServiceAssemblies();

    java.lang.String[] shutdownAllServiceAssemblies();

    java.lang.String shutDown(java.lang.String arg0) throws java.lang.Exception;

    boolean isDeployedServiceUnit(java.lang.String arg0, java.lang.String arg1) throws java.lang.Exception;
}
