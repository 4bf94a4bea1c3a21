/*
 * Factory for composite components: it creates no content object and asks the composite membrane
 * for a fresh initialization context. It records the null content and the "composite" descriptor
 * in that context and sets the component type to the six controller interfaces. It then runs
 * initFcController and returns the context's "component" interface.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.juliac.runtime.RuntimeException;

public class compositeFCb62 extends composite implements Factory {

  /**
   * Reports a type with no interfaces at all, unlike the six-interface type set on each instance;
   * the checked InstantiationException is wrapped because this method declares none.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(new InterfaceType[0]);
    } catch (InstantiationException ie) {
      throw new RuntimeException (ie);
    }
  }

  public Object getFcControllerDesc () {
    return "composite";
  }

  public Object getFcContentDesc () {
    return null;
  }

  /**
   * Composites have no content object, so newFcInstance() passes null on to the overload that
   * takes content.
   */
  public Object newFcContent () throws InstantiationException {
    return null;
  }

  public Component newFcInstance () throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  public Component newFcInstance (final Object content) throws InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;

    // Read before the type is set and before initFcController runs; this same object is the
    // component that is returned.
    Component proxyForCompCtrl = (Component) ic.interfaces.get("component");
    ic.type = new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
          new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
          new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
          new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
          new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
          new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false)
        });

    initFcController(ic);
    return proxyForCompCtrl;
  }
}
