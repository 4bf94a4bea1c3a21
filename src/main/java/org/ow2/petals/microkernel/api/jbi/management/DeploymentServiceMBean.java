/*
 * Extends the standard JBI DeploymentServiceMBean with operations over every service assembly at
 * once, each returning a String array, plus a forced undeploy of one assembly that returns a
 * boolean and a lookup of an assembly's service units.
 */
package org.ow2.petals.microkernel.api.jbi.management;

/**
 * JBI deployment service, as exposed to the administrators.
 */
public interface DeploymentServiceMBean extends javax.jbi.management.DeploymentServiceMBean {

    java.lang.String[] getServiceUnitForServiceAssembly(java.lang.String saName) throws java.lang.Exception;

    java.lang.String[] shutdownAllServiceAssemblies();

    java.lang.String[] startAllServiceAssemblies();

    boolean forceUndeploy(java.lang.String saName);

    java.lang.String[] undeployAllServiceAssemblies(boolean force);

    java.lang.String[] stopAllServiceAssemblies();
}
