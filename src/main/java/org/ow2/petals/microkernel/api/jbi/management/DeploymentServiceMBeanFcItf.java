package org.ow2.petals.microkernel.api.jbi.management;

/**
 * Client interface 'DeploymentServiceMBean' bound to 'DeploymentServiceMBean'. 
 */
public class DeploymentServiceMBeanFcItf
  extends org.objectweb.fractal.julia.BasicComponentInterface
  implements org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceMBean
{
  
  /**
   * The delegate that every generated method forwards to. Only setFcItfImpl writes it, so it stays
   * null until that is called. While it is null, every forwarding method throws instead of
   * delegating.
   */
  private org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceMBean impl;
  
  /**
   * Leaves impl null, so an instance built this way rejects every call until setFcItfImpl binds a
   * delegate.
   */
  public DeploymentServiceMBeanFcItf () {}
  
  
  public DeploymentServiceMBeanFcItf (
    org.objectweb.fractal.api.Component owner,
    String name,
    org.objectweb.fractal.api.Type type,
    boolean isInternal,
    Object impl)
  {
    // The impl argument goes to the superclass only. This class's own impl field is not assigned
    // here; only setFcItfImpl fills it.
    super(
      owner,
      name,
      type,
      isInternal,
      impl);
  }


  /**
   * Returns the implementation object of the interface. 
   */
  public Object getFcItfImpl () {
    // Returns this class's field, not the value handed to the superclass, so it is null while the
    // interface is unbound.
    return impl;
  }
  
  
  /**
   * Sets the implementation object of the interface. 
   */
  public void setFcItfImpl (Object o) {
    // The cast makes binding fail at once with ClassCastException when o does not implement
    // DeploymentServiceMBean. A null o passes the cast and unbinds the interface, after which
    // every call throws NullPointerException again.
    impl = (org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceMBean) o;
  }
  
  // Generated Methods
  
  /**
   * Start a Service Assembly
   * @see DeploymentServiceMBean#start
   */
  public java.lang.String start (java.lang.String saName)
    throws java.lang.Exception
  {
    // Checked before delegating so an unbound interface fails with a message naming the cause, not
    // a bare NullPointerException from the call below. Every generated method repeats this check.
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // The name and the returned string pass through unchanged, null included. Any exception from
    // the delegate reaches the caller as thrown.
    return impl.start(saName);
  }
  
  
  /**
   * Gets the Service Units of a Service Assembly.
   * @see DeploymentServiceMBean#getServiceUnitForServiceAssembly
   */
  public java.lang.String[] getServiceUnitForServiceAssembly (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getServiceUnitForServiceAssembly(saName);
  }
  
  
  /**
   * Gets the descriptor of a Service Assembly.
   * @see DeploymentServiceMBean#getServiceAssemblyDescriptor
   */
  public java.lang.String getServiceAssemblyDescriptor (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getServiceAssemblyDescriptor(saName);
  }
  
  
  /**
   * Shutdown all Deployed Service Assemblies.
   * @see DeploymentServiceMBean#shutdownAllServiceAssemblies
   */
  public java.lang.String[] shutdownAllServiceAssemblies ()
  {
    // This method declares no checked exception, matching the interface. NullPointerException is
    // unchecked, so the same guard still compiles here.
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.shutdownAllServiceAssemblies();
  }
  
  
  /**
   * Start all deployed Service Assemblies.
   * @see DeploymentServiceMBean#startAllServiceAssemblies
   */
  public java.lang.String[] startAllServiceAssemblies ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.startAllServiceAssemblies();
  }
  
  
  /**
   * Tests if a Service Unit is deployed for a Service Assembly.
   * @see DeploymentServiceMBean#isDeployedServiceUnit
   */
  public boolean isDeployedServiceUnit (java.lang.String suName,
    java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Arguments keep the delegate's order, service unit first and then service assembly. Swapping
    // them would still compile because both are strings.
    return impl.isDeployedServiceUnit(suName,
      saName);
  }
  
  
  /**
   * Force undeploys service assembly.
   * @see DeploymentServiceMBean#forceUndeploy
   */
  public boolean forceUndeploy (java.lang.String saName)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.forceUndeploy(saName);
  }
  
  
  /**
   * Gets the list of deployed Service Assemblies.
   * @see DeploymentServiceMBean#getDeployedServiceAssemblies
   */
  public java.lang.String[] getDeployedServiceAssemblies ()
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getDeployedServiceAssemblies();
  }
  
  
  /**
   * Undeploy a Service Assembly.
   * @see DeploymentServiceMBean#undeploy
   */
  public java.lang.String undeploy (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.undeploy(saName);
  }
  
  
  /**
   * Gets the components with which Service Units for a given Service Assembly is
   * deployed.
   * @see DeploymentServiceMBean#getComponentsForDeployedServiceAssembly
   */
  public java.lang.String[] getComponentsForDeployedServiceAssembly (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getComponentsForDeployedServiceAssembly(saName);
  }
  
  
  /**
   * Tests if a component is registered for deployment.
   * @see DeploymentServiceMBean#canDeployToComponent
   */
  public boolean canDeployToComponent (java.lang.String compName)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.canDeployToComponent(compName);
  }
  
  
  /**
   * Get Deployed Service Unit.
   * @see DeploymentServiceMBean#getDeployedServiceUnitList
   */
  public java.lang.String[] getDeployedServiceUnitList (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getDeployedServiceUnitList(saName);
  }
  
  
  /**
   * Shutdown a service assembly.
   * @see DeploymentServiceMBean#shutDown
   */
  public java.lang.String shutDown (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.shutDown(saName);
  }
  
  
  /**
   * Get service asssemblies registered with a component.
   * @see DeploymentServiceMBean#getDeployedServiceAssembliesForComponent
   */
  public java.lang.String[] getDeployedServiceAssembliesForComponent (java.lang.String compName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getDeployedServiceAssembliesForComponent(compName);
  }
  
  
  /**
   * Stops a service assembly.
   * @see DeploymentServiceMBean#stop
   */
  public java.lang.String stop (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.stop(saName);
  }
  
  
  /**
   * Get the current state of the service assembly.
   * @see DeploymentServiceMBean#getState
   */
  public java.lang.String getState (java.lang.String saName)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.getState(saName);
  }
  
  
  /**
   * Undeploys all service assemblies.
   * @see DeploymentServiceMBean#undeployAllServiceAssemblies
   */
  public java.lang.String[] undeployAllServiceAssemblies (boolean force)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // force is forwarded as given; its effect is decided by the delegate.
    return impl.undeployAllServiceAssemblies(force);
  }
  
  
  /**
   * Stops all service assemblies.
   * @see DeploymentServiceMBean#stopAllServiceAssemblies
   */
  public java.lang.String[] stopAllServiceAssemblies ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.stopAllServiceAssemblies();
  }
  
  
  /**
   * Deploys a Service Assembly.
   * @see DeploymentServiceMBean#deploy
   */
  public java.lang.String deploy (java.lang.String saArchive)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    return impl.deploy(saArchive);
  }
  

}
