/*
 * Builds instances of a composite component that offers a shared-area service and requires a
 * configuration service. getFcInstanceType reports only those two business interfaces.
 * newFcInstance fills an InitializationContext with the content, the full type including control
 * interfaces, one interceptor, and an external and an internal object for each business interface.
 * It then hands the context to the inherited initFcController and returns the "component" entry
 * read from that context. newFcInstance() passes the null content from newFcContent, so a
 * composite built that way starts with no content object.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceFcItf;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceInterceptorLC5d2c26a9;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;

public class compositewithinterceptorsFC22b82d1b
extends compositewithinterceptors
implements Factory {
  
  public Type getFcInstanceType () {
    try {
      // The boolean flags are client, optional and collection: "service" is a server interface and
      // "configuration" is a client one, and neither is optional or a collection.
      return new BasicComponentType(new InterfaceType[]{
        new BasicInterfaceType("service","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",false,false,false),
        new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false)
      });
    } catch (InstantiationException ie) {
      // Wrapping the checked exception lets the method keep the Type signature without a throws
      // clause.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }
  
  public Object getFcControllerDesc () {
    return "compositewithinterceptors";
  }
  
  public Object getFcContentDesc () {
    return null;
  }
  
  public Object newFcContent () 
  throws InstantiationException {
    return null;
  }
  
  public Component newFcInstance ()
  throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }
  
  public Component newFcInstance (final Object content) 
  throws InstantiationException {
    // The interfaces map must already hold "component" after this call. That entry is read below,
    // owns every interface object built here and is the value returned.
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content",content);
    ic.interfaces.put("/controllerDesc","compositewithinterceptors");
    ic.content = content;
    
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
    // This is the full type seen by the controllers: the six control interfaces followed by the
    // same two business interfaces that getFcInstanceType reports.
    ic.type = new BasicComponentType(new InterfaceType[]{
      new BasicInterfaceType("component"           ,"org.objectweb.fractal.api.Component"                                            ,false,false,false),
      new BasicInterfaceType("binding-controller"  ,"org.objectweb.fractal.api.control.BindingController"                           ,false,false,false),
      new BasicInterfaceType("content-controller"  ,"org.objectweb.fractal.api.control.ContentController"                           ,false,false,false),
      new BasicInterfaceType("super-controller"    ,"org.objectweb.fractal.julia.control.content.SuperControllerNotifier"            ,false,false,false),
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator"               ,false,false,false),
      new BasicInterfaceType("name-controller"     ,"org.objectweb.fractal.api.control.NameController"                                ,false,false,false),
      new BasicInterfaceType("service"             ,"org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService"     ,false,false,false),
      new BasicInterfaceType("configuration"       ,"org.ow2.petals.microkernel.api.configuration.ConfigurationService"             ,true ,false,false)
    });
    Object intercept = null;
    
    // Only the service interface is intercepted. The interceptor is registered as a controller so
    // initFcController sets it up with the rest. Its delegate is the content, which is null when
    // the component is built through newFcInstance().
    intercept = new SharedAreaServiceInterceptorLC5d2c26a9();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);
    {
      SharedAreaServiceFcItf itf = null;
      itf = new SharedAreaServiceFcItf(proxyForCompCtrl,"service",new BasicInterfaceType("service","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",false,false,false),false,intercept);
      ic.interfaces.put("service", itf);
      
      // This is the internal twin of "service", seen from inside the composite. Its type flips the
      // client flag to true, isInternal is true, and it shares the external interceptor.
      itf = new SharedAreaServiceFcItf(proxyForCompCtrl,"service",new BasicInterfaceType("service","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false),true,intercept);
      ic.internalInterfaces.put("service", itf);
    }
    // Resetting the variable means the configuration interfaces below get no interceptor.
    intercept = null;
    
    {
      ConfigurationServiceFcItf itf = null;
      itf = new ConfigurationServiceFcItf(proxyForCompCtrl,"configuration",new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
      ic.interfaces.put("configuration", itf);
      
      // The internal twin of "configuration" is a server interface, the reverse of the external
      // client one.
      itf = new ConfigurationServiceFcItf(proxyForCompCtrl,"configuration",new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",false,false,false),true,intercept);
      ic.internalInterfaces.put("configuration", itf);
    }
    
    // This runs last so the controllers see the context only after every interface, the type and
    // the controllers have been filled in.
    this.initFcController(ic);
    return proxyForCompCtrl;
  }
  
  
}
