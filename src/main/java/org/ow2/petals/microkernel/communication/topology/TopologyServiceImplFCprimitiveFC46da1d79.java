/*
 * Builds a Fractal primitive component whose content is a TopologyServiceImpl, with one server
 * interface "service" and five client interfaces: configuration, sharedArea, router,
 * petalsCompositeController and remote. The descriptor methods give the controller kind, the
 * content class name and the functional type, and newFcContent creates the content object.
 * newFcInstance() creates fresh content and hands it to newFcInstance(content). That overload
 * checks the content type and fills an InitializationContext with the content, the full component
 * type and one interface object per functional interface. It then calls initFcController and
 * returns the component's Component interface. Only "service" is given an interceptor, whose
 * delegate is the content; the client interfaces are built with a null interceptor.
 */
package org.ow2.petals.microkernel.communication.topology;

import juliac.generated.primitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceFcItf;
import org.ow2.petals.microkernel.api.communication.topology.TopologyService;
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceFcItf;
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceInterceptorLC1a2eb783;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.communication.RemoteCheckerClientFcItf;
import org.ow2.petals.microkernel.server.PetalsCompositeControllerFcItf;

public class TopologyServiceImplFCprimitiveFC46da1d79
  extends primitive
  implements Factory
{
  
  
  //  ---------------------------------------------------------------------
  //  |||||||||||||||||||| JULIA Factory API ||||||||||||||||||||||||||||||
  //  ---------------------------------------------------------------------
  public Object getFcControllerDesc ()
  {
    // The same "primitive" string is also pushed into the initialization context under
    // "/controllerDesc" when an instance is built.
    return "primitive";
  }
  
  public Object getFcContentDesc ()
  {
    // This class name describes the content; newFcContent does not load it by name but calls the
    // TopologyServiceImpl constructor directly.
    return "org.ow2.petals.microkernel.communication.topology.TopologyServiceImpl";
  }
  
  public Type getFcInstanceType ()
  {
    try
    {
      // Lists only the functional interfaces. The three booleans of BasicInterfaceType are
      // isClient, isOptional and isCollection, so "service" is the one server interface and the
      // other five are mandatory, single client interfaces.
      return new BasicComponentType (new InterfaceType[] {
          new BasicInterfaceType (
            "service",
            "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
            false,
            false,
            false),
          new BasicInterfaceType (
            "configuration",
            "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
            true,
            false,
            false),
          new BasicInterfaceType (
            "sharedArea",
            "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
            true,
            false,
            false),
          new BasicInterfaceType (
            "router",
            "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
            true,
            false,
            false),
          new BasicInterfaceType (
            "petalsCompositeController",
            "org.ow2.petals.microkernel.server.PetalsCompositeController",
            true,
            false,
            false),
          new BasicInterfaceType (
            "remote",
            "org.ow2.petals.microkernel.communication.RemoteCheckerClient",
            true,
            false,
            false)
          });
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie)
    {
      // The BasicComponentType constructor declares a checked InstantiationException, for example
      // when names clash. This method declares none, so the exception is rethrown wrapped in an
      // unchecked runtime exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException (ie);
    }
  }
    
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try
    {
      return new TopologyServiceImpl ();
    
    } catch(Throwable t)
    {
      // Any Throwable from the constructor, errors included, is wrapped with a null component and
      // an empty message, so callers see only InstantiationException.
      throw new ChainedInstantiationException(t, null, "");
    }
  }
  
  public org.objectweb.fractal.api.Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The no-argument form always builds a new TopologyServiceImpl; pass existing content to the
    // other overload to reuse it.
    Object content = newFcContent ();
    
    return newFcInstance (content);
  }
  
  public org.objectweb.fractal.api.Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Content that is not a TopologyService is rejected before any context is built, but null
    // passes this check and is carried on as the content and as the interceptor's delegate.
    if (content != null &&
      !(content instanceof TopologyService))
    {
      String msg = "org.ow2.petals.microkernel.communication.topology.TopologyServiceImpl should implement org.ow2.petals.microkernel.api.communication.topology.TopologyService";
      throw new org.objectweb.fractal.api.factory.InstantiationException (msg);
    }

    // The "component" entry read just below must already be in ic.interfaces after this call,
    // because it becomes the owner of every interface object and the value returned.
    InitializationContext ic =
      newFcInitializationContext (content);
    
    // Configuring controllers
    // push controllers
    ic.interfaces.put ("/content", content);
    // These "/"-prefixed entries share the interfaces map with the named interfaces, keeping the
    // content and controller descriptor next to them for the controllers.
    ic.interfaces.put ("/controllerDesc", "primitive");
    
    ic.content = content;

    // One Component reference is shared as the owner of all six interface objects and is also what
    // newFcInstance returns.
    Component proxyForCompCtrl =
      (Component)ic.interfaces.get ("component");
    
    // The full type is the five control interfaces followed by the same six functional interfaces,
    // in the same order as getFcInstanceType. Both lists must change together when a binding is
    // added or removed.
    ic.type = new BasicComponentType (new InterfaceType[] {
      new BasicInterfaceType (
        "component",
        "org.objectweb.fractal.api.Component",
        false,
        false,
        false),
      new BasicInterfaceType (
        "binding-controller",
        "org.objectweb.fractal.api.control.BindingController",
        false,
        false,
        false),
      new BasicInterfaceType (
        "super-controller",
        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
        false,
        false,
        false),
      new BasicInterfaceType (
        "lifecycle-controller",
        "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
        false,
        false,
        false),
      new BasicInterfaceType (
        "name-controller",
        "org.objectweb.fractal.api.control.NameController",
        false,
        false,
        false),
      new BasicInterfaceType (
        "service",
        "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
        false,
        false,
        false),
      new BasicInterfaceType (
        "configuration",
        "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
        true,
        false,
        false),
      new BasicInterfaceType (
        "sharedArea",
        "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
        true,
        false,
        false),
      new BasicInterfaceType (
        "router",
        "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
        true,
        false,
        false),
      new BasicInterfaceType (
        "petalsCompositeController",
        "org.ow2.petals.microkernel.server.PetalsCompositeController",
        true,
        false,
        false),
      new BasicInterfaceType (
        "remote",
        "org.ow2.petals.microkernel.communication.RemoteCheckerClient",
        true,
        false,
        false)
      });
    
    Object intercept;
    // The interceptor is added to ic.controllers so that initFcController sets it up with the
    // other controllers. Its delegate is the content, so calls on "service" go through the
    // interceptor to TopologyServiceImpl.
    intercept = new TopologyServiceInterceptorLC1a2eb783 ();
    ic.controllers.add (intercept);
    ((Interceptor)intercept).setFcItfDelegate (content);
  
    TopologyServiceFcItf itf;
    // The "service" interface object is built with the interceptor just created, so it is the only
    // interface wrapped by one.
    itf =
      new TopologyServiceFcItf (
        proxyForCompCtrl,
        "service",
        new BasicInterfaceType (
          "service",
          "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
          false,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("service", itf);
    // Resetting the variable makes every client interface below get a null interceptor; without it
    // each would be wired to the service interceptor.
    intercept = null;
  
    ConfigurationServiceFcItf itf1;
    // Each client interface object gets its own BasicInterfaceType with isClient true, matching
    // its entry in ic.type. Its map key, its name and its type name are the same string.
    itf1 =
      new ConfigurationServiceFcItf (
        proxyForCompCtrl,
        "configuration",
        new BasicInterfaceType (
          "configuration",
          "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
          true,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("configuration", itf1);
    intercept = null;
  
    SharedAreaServiceFcItf itf2;
    itf2 =
      new SharedAreaServiceFcItf (
        proxyForCompCtrl,
        "sharedArea",
        new BasicInterfaceType (
          "sharedArea",
          "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
          true,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("sharedArea", itf2);
    intercept = null;
  
    RouterServiceFcItf itf3;
    itf3 =
      new RouterServiceFcItf (
        proxyForCompCtrl,
        "router",
        new BasicInterfaceType (
          "router",
          "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
          true,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("router", itf3);
    intercept = null;
  
    PetalsCompositeControllerFcItf itf4;
    itf4 =
      new PetalsCompositeControllerFcItf (
        proxyForCompCtrl,
        "petalsCompositeController",
        new BasicInterfaceType (
          "petalsCompositeController",
          "org.ow2.petals.microkernel.server.PetalsCompositeController",
          true,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("petalsCompositeController", itf4);
    intercept = null;
  
    RemoteCheckerClientFcItf itf5;
    itf5 =
      new RemoteCheckerClientFcItf (
        proxyForCompCtrl,
        "remote",
        new BasicInterfaceType (
          "remote",
          "org.ow2.petals.microkernel.communication.RemoteCheckerClient",
          true,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("remote", itf5);
    // Runs only after every interface entry is in the context, since the controllers are set up
    // from what ic holds at this point; no reset of intercept follows because no interface comes
    // after "remote".
    initFcController (ic);
    // The caller receives the component interface, not the content; the content is reached through
    // the "service" interface.
    return proxyForCompCtrl;
  }
  
}
