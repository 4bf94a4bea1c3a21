/*
 * Forwards every ContainerController call to an implementation object held in one field. The field
 * is filled through setFcItfImpl, and until then, or after it is set to null, every operation
 * throws a NullPointerException before delegating. Once the field is set, each method passes its
 * arguments unchanged and returns the result. A ContainerCtrlException from the implementation
 * propagates as it is.
 */
package org.ow2.petals.microkernel.container;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.jbi.descriptor.original.generated.ServiceAssembly;
import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.SharedLibraryLifeCycle;
import org.ow2.petals.microkernel.container.exception.ContainerCtrlException;

public class ContainerControllerFcItf
  extends BasicComponentInterface
  implements org.ow2.petals.microkernel.container.ContainerController
{
  
  /**
   * The single target of all forwarded calls; it stays null until setFcItfImpl is called.
   */
  private ContainerController impl;
  
  /**
   * Leaves impl and the inherited owner, name and type unset, so the object is usable only after
   * setFcItfImpl and whatever the superclass needs.
   */
  public ContainerControllerFcItf ()
  {
  }
  
  public ContainerControllerFcItf (
    Component owner,
    String name,
    Type type,
    boolean isInternal,
    Object interceptor)
  {
    // The interceptor is only handed to the superclass; no method here reads it, and calls go to
    // impl directly.
    super (owner, name, type, isInternal, interceptor);
  }
  
  public Object getFcItfImpl ()
  {
    return impl;
  }
  
  public void setFcItfImpl (Object impl)
  {
    // The cast throws ClassCastException for an object that is not a ContainerController. Passing
    // null is accepted and makes every later call fail with the unbound-interface
    // NullPointerException.
    this.impl = (ContainerController)impl;
    
  }
  
  
  public ServiceAssemblyLifeCycle createServiceAssemblyLifeCycle (ServiceAssembly sa)
    throws ContainerCtrlException
  {
        // Every method repeats this guard, so an unbound interface gives a NullPointerException
        // with this message instead of one from a null dereference.
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    // The return value and any ContainerCtrlException come straight from impl; nothing is wrapped
    // or cached.
    return impl.createServiceAssemblyLifeCycle (sa);
  }
  
  public SharedLibraryLifeCycle createSharedLibraryLifeCycle (Jbi.SharedLibrary sharedLibrary)
    throws ContainerCtrlException
  {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    return impl.createSharedLibraryLifeCycle (sharedLibrary);
  }
  
  public void removeInstaller (String componentName)
    throws ContainerCtrlException
  {
    if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    impl.removeInstaller (componentName);
  }
  
  public void stopAllJbiArtefacts ()
    throws ContainerCtrlException
  {
    if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    impl.stopAllJbiArtefacts ();
  }
  
  /**
   * The JBI descriptor Component is written in full because the imported Component is the Fractal
   * one, used by the constructor.
   */
  public Installer createInstaller (org.ow2.petals.jbi.descriptor.original.generated.Component component)
    throws ContainerCtrlException
  {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    return impl.createInstaller (component);
  }
  
  public void removeComponentLifeCycle (String componentName)
    throws ContainerCtrlException
  {
    if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    impl.removeComponentLifeCycle (componentName);
  }
    
  public void removeSharedLibraryLifeCycle (String sharedLibraryName, String folderName)
   throws ContainerCtrlException
  {
    if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    // Both names are forwarded in the same order; this is the only removal that needs the folder
    // name.
    impl.removeSharedLibraryLifeCycle (sharedLibraryName, folderName);
  }
  
  public ComponentLifeCycle createComponentLifeCycle (org.ow2.petals.jbi.descriptor.original.generated.Component component)
   throws ContainerCtrlException
  {
        if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    return impl.createComponentLifeCycle (component);
  }
  
  public void removeServiceAssemblyLifeCycle (String saName)
    throws ContainerCtrlException
  {
    if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    impl.removeServiceAssemblyLifeCycle (saName);
  }
  
  public void startAllJbiArtefacts ()
    throws ContainerCtrlException
  {
    if (impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface whose "
                            + "complementary interface is not bound.");
        }
    
    // Like stopAllJbiArtefacts, it passes no argument, so which artefacts are started is decided
    // entirely by impl.
    impl.startAllJbiArtefacts ();
  }

}
