/*
 * Builds instances of a primitive component whose content is an Agent. It offers an "admin" server
 * interface, an optional "listener" client interface and an "attribute-controller" interface.
 * newFcInstance checks that the content implements Admin and AdminAttributes. It then fills an
 * InitializationContext with the content, the full type and one interface object per business
 * interface, and passes it to the inherited initFcController. Only "admin" goes through an
 * interceptor, while the attribute interface gets the content itself in its interceptor slot.
 */
package org.objectweb.fractal.jmx.agent;

import juliac.generated.javax.management.NotificationListenerFcItf;
import juliac.generated.primitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class AgentFCprimitiveFCa11710f9
extends primitive
implements Factory {
  
  public Type getFcInstanceType () {
    try {
      // The flags are client, optional and collection: "listener" is the only client interface and
      // the only optional one.
      return new BasicComponentType(new InterfaceType[]{
        new BasicInterfaceType("admin"               ,"org.objectweb.fractal.jmx.agent.Admin"               ,false,false,false),
        new BasicInterfaceType("listener"            ,"javax.management.NotificationListener"               ,true ,true ,false),
        new BasicInterfaceType("attribute-controller","org.objectweb.fractal.jmx.agent.AdminAttributes",false,false,false)
      });
    } catch (InstantiationException ie) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }
  
  public Object getFcControllerDesc () {
    return "primitive";
  }
  
  public Object getFcContentDesc () {
    return "org.objectweb.fractal.jmx.agent.Agent";
  }
  
  public Object newFcContent () 
  throws InstantiationException {
    try {
      // Any failure in the Agent constructor, runtime errors included, is wrapped in a
      // ChainedInstantiationException with no component and an empty message.
      return new Agent();
    } catch (Throwable t) {
      throw new ChainedInstantiationException(t,null,"");
    }
  }
  
  public Component newFcInstance ()
  throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }
  
  public Component newFcInstance (final Object content) 
  throws InstantiationException {
    // Null content skips both checks. Example: an object that implements Admin but not
    // AdminAttributes passes this test and is rejected by the next one with its own message.
    if (content != null && !((Admin.class).isAssignableFrom(content.getClass()))) {
      String msg = "org.objectweb.fractal.jmx.agent.Agent should implement org.objectweb.fractal.jmx.agent.Admin";
      throw new org.objectweb.fractal.api.factory.InstantiationException(msg);
    }
    if (content != null && !((AdminAttributes.class).isAssignableFrom(content.getClass()))) {
      String msg = "org.objectweb.fractal.jmx.agent.Agent should implement org.objectweb.fractal.jmx.agent.AdminAttributes";
      throw new org.objectweb.fractal.api.factory.InstantiationException(msg);
    }
    // The context must hold "component" after this call, because that entry is read below, owns
    // every interface object and is returned.
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content",content);
    ic.interfaces.put("/controllerDesc","primitive");
    ic.content = content;
    
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
    // The full type is five control interfaces followed by the three interfaces of
    // getFcInstanceType. There is no content-controller, and no internal interfaces are built.
    ic.type = new BasicComponentType(new InterfaceType[]{
      new BasicInterfaceType("component"           ,"org.objectweb.fractal.api.Component"                                ,false,false,false),
      new BasicInterfaceType("binding-controller"  ,"org.objectweb.fractal.api.control.BindingController"               ,false,false,false),
      new BasicInterfaceType("super-controller"    ,"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator"   ,false,false,false),
      new BasicInterfaceType("name-controller"     ,"org.objectweb.fractal.api.control.NameController"                    ,false,false,false),
      new BasicInterfaceType("admin"               ,"org.objectweb.fractal.jmx.agent.Admin"                      ,false,false,false),
      new BasicInterfaceType("listener"            ,"javax.management.NotificationListener"                      ,true ,true ,false),
      new BasicInterfaceType("attribute-controller","org.objectweb.fractal.jmx.agent.AdminAttributes"             ,false,false,false)
    });
    Object intercept = null;
    
    // The interceptor is registered as a controller before use and delegates to the content, so
    // Admin calls pass through it to the Agent.
    intercept = new org.objectweb.fractal.jmx.agent.AdminInterceptorLC1a2eb783();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);
    {
      AdminFcItf itf = null;
      itf = new AdminFcItf(proxyForCompCtrl,"admin",new BasicInterfaceType("admin","org.objectweb.fractal.jmx.agent.Admin",false,false,false),false,intercept);
      ic.interfaces.put("admin", itf);
    }
    // Clearing the variable means the listener interface is built with no interceptor.
    intercept = null;
    
    {
      NotificationListenerFcItf itf = null;
      itf = new NotificationListenerFcItf(proxyForCompCtrl,"listener",new BasicInterfaceType("listener","javax.management.NotificationListener",true ,true ,false),false,intercept);
      ic.interfaces.put("listener", itf);
    }
    // The content object itself fills the interceptor slot of the attribute-controller interface.
    intercept = content;
    
    {
      AdminAttributesFcItf itf = null;
      itf = new AdminAttributesFcItf(proxyForCompCtrl,"attribute-controller",new BasicInterfaceType("attribute-controller","org.objectweb.fractal.jmx.agent.AdminAttributes",false,false,false),false,intercept);
      ic.interfaces.put("attribute-controller", itf);
    }
    
    // This is called last, once the context holds every interface, the controllers and the type.
    this.initFcController(ic);
    return proxyForCompCtrl;
  }
  
  
}
