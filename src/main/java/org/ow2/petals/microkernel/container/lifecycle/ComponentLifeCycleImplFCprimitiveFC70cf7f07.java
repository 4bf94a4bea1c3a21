/*
 * Builds Fractal components whose content is a ComponentLifeCycleImpl run under the "primitive"
 * controller description. getFcInstanceType reports the functional type: a server interface
 * "service" and the client interfaces "systemstate", "container" and "installer". newFcInstance()
 * creates the content and passes it to newFcInstance(content). That method checks the content,
 * fills an InitializationContext with the content, the full type and one interface object per
 * functional interface, and then calls initFcController. It returns the component proxy held in
 * that context.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import juliac.generated.primitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class ComponentLifeCycleImplFCprimitiveFC70cf7f07
  extends primitive
  implements Factory
{
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType
        (new InterfaceType[]
          { new BasicInterfaceType
            ("service",
             "org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycle",
             false, false, false),
          new BasicInterfaceType
            ("systemstate",
             "org.ow2.petals.microkernel.api.system.SystemStateService",
             true, false, false),
          new BasicInterfaceType
            ("container",
             "org.ow2.petals.microkernel.api.container.ContainerService",
             true, false, false),
          new BasicInterfaceType
            ("installer",
             "org.ow2.petals.microkernel.api.container.Installer",
             true, false, false)
         });
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // getFcInstanceType declares no checked exception, so an InstantiationException from the
      // type constructors is rethrown wrapped in a runtime exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }
  /**
   * The same "primitive" string is stored under "/controllerDesc" when an instance is built.
   */
  public Object getFcControllerDesc () {return "primitive";}
  public Object getFcContentDesc ()
    {return "org.ow2.petals.microkernel.container.lifecycle.ComponentLifeCycleImpl";}
  /**
   * Any Throwable from the content constructor, errors included, is wrapped in a
   * ChainedInstantiationException with a null component and an empty message, so callers only see
   * the declared exception.
   */
  public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try {
      return new org.ow2.petals.microkernel.container.lifecycle.ComponentLifeCycleImpl();
    } catch (Throwable t) {
      throw new ChainedInstantiationException(t, null, "");
    }
  }
  public Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    final Object content = newFcContent();
    return newFcInstance(content);
  }
  public Component newFcInstance (final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Null content passes this check. Non-null content must implement ExtendedComponentLifeCycle,
    // because the "service" interceptor delegates its calls to the content.
    if (content != null &&
          !(content instanceof org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycle)) {
      final String msg =
      "org.ow2.petals.microkernel.container.lifecycle.ComponentLifeCycleImpl should implement org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycle";
      throw new org.objectweb.fractal.api.factory.InstantiationException(msg);
    }
    // The "component" entry is read from this context just below. The proxy returned at the end,
    // and passed as owner to every interface object, is therefore whatever
    // newFcInitializationContext stored there.
    final InitializationContext initContext =
                                  newFcInitializationContext(content);
    initContext.interfaces.put("/content", content);
    initContext.interfaces.put("/controllerDesc",
                               "primitive");
    initContext.content = content;
    Component proxyForCompCtrl =
                (Component) initContext.interfaces.get("component");
    // The full type lists the five control interfaces before the four functional ones. The
    // functional entries use the same names, signatures and flags as getFcInstanceType, where the
    // third flag marks a client interface.
    initContext.type = new org.objectweb.fractal.julia.type.BasicComponentType(
  new InterfaceType[] {new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("component", "org.objectweb.fractal.api.Component", false, false,
             false),
                                    new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("binding-controller",
             "org.objectweb.fractal.api.control.BindingController", false,
             false, false),
                                    new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("super-controller",
             "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
             false, false, false),
                                    new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("lifecycle-controller",
             "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
             false, false, false),
                                    new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("name-controller",
             "org.objectweb.fractal.api.control.NameController", false, false,
             false),
                                    new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("service",
             "org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycle",
             false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("systemstate",
             "org.ow2.petals.microkernel.api.system.SystemStateService", true,
             false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("container",
             "org.ow2.petals.microkernel.api.container.ContainerService", true,
             false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType
            ("installer",
             "org.ow2.petals.microkernel.api.container.Installer", true, false,
             false) });
    Object interceptor;
    // Only "service" gets an interceptor. The interceptor is registered as a controller so
    // initFcController sees it, and its delegate is set to the content so calls go through the
    // interceptor to the content.
    interceptor = new org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycleInterceptorLC1a2eb783
      ();
    initContext.controllers.add(interceptor);
    ((org.objectweb.fractal.julia.Interceptor) interceptor).setFcItfDelegate(content);
    org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycleFcItf serviceItf;
    serviceItf = new org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycleFcItf
      (proxyForCompCtrl, "service",
       new org.objectweb.fractal.julia.type.BasicInterfaceType
         ("service",
          "org.ow2.petals.microkernel.container.lifecycle.ExtendedComponentLifeCycle",
          false, false, false), false, interceptor);
    initContext.interfaces.put("service", serviceItf);
    // Clearing the variable makes each client interface below get a null interceptor.
    interceptor = null;
    org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf systemStateItf;
    systemStateItf =
      new org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf
        (proxyForCompCtrl, "systemstate",
         new org.objectweb.fractal.julia.type.BasicInterfaceType
           ("systemstate",
            "org.ow2.petals.microkernel.api.system.SystemStateService", true,
            false, false), false, interceptor);
    initContext.interfaces.put("systemstate", systemStateItf);
    interceptor = null;
    org.ow2.petals.microkernel.api.container.ContainerServiceFcItf containerItf;
    containerItf =
      new org.ow2.petals.microkernel.api.container.ContainerServiceFcItf
        (proxyForCompCtrl, "container",
         new org.objectweb.fractal.julia.type.BasicInterfaceType
           ("container",
            "org.ow2.petals.microkernel.api.container.ContainerService", true,
            false, false), false, interceptor);
    initContext.interfaces.put("container", containerItf);
    interceptor = null;
    org.ow2.petals.microkernel.api.container.InstallerFcItf installerItf;
    installerItf =
      new org.ow2.petals.microkernel.api.container.InstallerFcItf
        (proxyForCompCtrl, "installer",
         new org.objectweb.fractal.julia.type.BasicInterfaceType
           ("installer",
            "org.ow2.petals.microkernel.api.container.Installer", true, false,
            false), false, interceptor);
    initContext.interfaces.put("installer", installerItf);
    // This runs only after every interface object is in the map, so the controllers are
    // initialised with the complete set.
    initFcController(initContext);
    return proxyForCompCtrl;
  }
}
