/*
 * Builds a Fractal primitive component whose content is a ConfigurationServiceImpl, with a single
 * server interface "service" and no client interfaces. The descriptor methods return the
 * controller kind, the content class name and the functional type. newFcInstance() creates fresh
 * content and passes it to newFcInstance(content), which checks the type, fills an
 * InitializationContext and wires "service" through an interceptor whose delegate is the content.
 * initFcController is called last, and the component interface is returned.
 */
package org.ow2.petals.microkernel.configuration;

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
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceInterceptorLC1a2eb783;

public class ConfigurationServiceImplFCprimitiveFC6c5e501f
  extends primitive
  implements Factory
{
  
  
  //  ---------------------------------------------------------------------
  //  |||||||||||||||||||| JULIA Factory API ||||||||||||||||||||||||||||||
  //  ---------------------------------------------------------------------
  public Object getFcControllerDesc ()
  {
    return "primitive";
  }
  
  public Object getFcContentDesc ()
  {
    // Only describes the content; newFcContent calls the ConfigurationServiceImpl constructor
    // directly rather than loading this name.
    return "org.ow2.petals.microkernel.configuration.ConfigurationServiceImpl";
  }
  
  public Type getFcInstanceType ()
  {
    try
    {
      // The booleans are isClient, isOptional and isCollection, all false, so the type has one
      // mandatory single server interface.
      return new BasicComponentType (new InterfaceType[] {
          new BasicInterfaceType (
            "service",
            "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
            false,
            false,
            false)
          });
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie)
    {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException (ie);
    }
  }
    
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try
    {
      // Any Throwable here, errors included, is reported as a ChainedInstantiationException with a
      // null component and an empty message.
      return new ConfigurationServiceImpl ();
    
    } catch(Throwable t)
    {
      throw new ChainedInstantiationException(t, null, "");
    }
  }
  
  public org.objectweb.fractal.api.Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = newFcContent ();
    
    return newFcInstance (content);
  }
  
  public org.objectweb.fractal.api.Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // A null content is allowed through and ends up as both ic.content and the interceptor's
    // delegate; any other non-ConfigurationService object is refused.
    if (content != null &&
      !(content instanceof ConfigurationService))
    {
      String msg = "org.ow2.petals.microkernel.configuration.ConfigurationServiceImpl should implement org.ow2.petals.microkernel.api.configuration.ConfigurationService";
      throw new org.objectweb.fractal.api.factory.InstantiationException (msg);
    }

    InitializationContext ic =
      newFcInitializationContext (content);
    
    // Configuring controllers
    // push controllers
    ic.interfaces.put ("/content", content);
    ic.interfaces.put ("/controllerDesc", "primitive");
    
    ic.content = content;

    // The component interface must already be in ic.interfaces after newFcInitializationContext;
    // it is the owner of "service" and the return value.
    Component proxyForCompCtrl =
      (Component)ic.interfaces.get ("component");
    
    // Five control interfaces followed by the functional "service" entry, which must match the
    // type given by getFcInstanceType.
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
        "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
        false,
        false,
        false)
      });
    
    Object intercept;
    // Registered as a controller so initFcController sets it up, and delegating to the content so
    // "service" calls reach ConfigurationServiceImpl.
    intercept = new ConfigurationServiceInterceptorLC1a2eb783 ();
    ic.controllers.add (intercept);
    ((Interceptor)intercept).setFcItfDelegate (content);
  
    ConfigurationServiceFcItf itf;
    itf =
      new ConfigurationServiceFcItf (
        proxyForCompCtrl,
        "service",
        new BasicInterfaceType (
          "service",
          "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
          false,
          false,
          false),
        false,
        intercept);
    ic.interfaces.put ("service", itf);
    // Must come after "service" is in the context, because the controllers are set up from the
    // entries present at this call.
    initFcController (ic);
    return proxyForCompCtrl;
  }
  
}
