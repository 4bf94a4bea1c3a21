/*
 * Builds a Julia composite component with two functional interfaces on its outside: a server
 * extensionsManager interface of PreExtensionsManager and a client configuration interface of
 * ConfigurationService. getFcInstanceType reports just those two, while newFcInstance fills an
 * InitializationContext with a fuller type and with two interface objects per functional
 * interface, one external and one internal, before calling initFcController. The composite holds
 * no content object: newFcContent yields null, and the no-argument newFcInstance passes that null
 * on.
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
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.extension.PreExtensionsManagerFcItf;

public class compositeFCbb107091 extends composite implements Factory {
  /**
   * The three booleans of each BasicInterfaceType are client, optional and collection, in that
   * order. So extensionsManager is a mandatory single server interface and configuration a
   * mandatory single client one. Control interfaces are not listed here.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(
              new InterfaceType[] {
                new BasicInterfaceType(
                    "extensionsManager",
                    "org.ow2.petals.microkernel.extension.PreExtensionsManager",
                    false,
                    false,
                    false),
                new BasicInterfaceType(
                    "configuration",
                    "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                    true,
                    false,
                    false)
              });
    } catch (InstantiationException ie) {
      // The method declares no checked exception, so a failure while building the type is rethrown
      // unchecked, with the original as cause.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  public Object getFcControllerDesc() {
    return "composite";
  }

  public Object getFcContentDesc() {
    return null;
  }

  public Object newFcContent() throws InstantiationException {
    return null;
  }

  /**
   * Content is null on this path, so only the one-argument overload can attach a content object.
   */
  public Component newFcInstance() throws InstantiationException {
    Object content = newFcContent();

    return newFcInstance(content);
  }

  public Component newFcInstance(final Object content) throws InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);

    // Content and controller descriptor share the interface map under slash-prefixed keys. No
    // interface name in this class begins with a slash, so no interface entry is overwritten.
    ic.interfaces.put("/content", content);

    ic.interfaces.put("/controllerDesc", "composite");

    ic.content = content;

    // Each interface object below takes this Component as its owner, and it is also the return
    // value. The code relies on newFcInitializationContext having put a "component" entry in the
    // map; if that entry is missing, the cast gives null.
    Component proxyForCompCtrl = (Component) ic.interfaces.get("component");

    // The six control interfaces come first, followed by the two functional ones with the same
    // flags as getFcInstanceType.
    ic.type =
        new BasicComponentType(
            new InterfaceType[] {
              new BasicInterfaceType(
                  "component", "org.objectweb.fractal.api.Component", false, false, false),
              new BasicInterfaceType(
                  "binding-controller",
                  "org.objectweb.fractal.api.control.BindingController",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "content-controller",
                  "org.objectweb.fractal.api.control.ContentController",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "super-controller",
                  "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "lifecycle-controller",
                  "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
              new BasicInterfaceType(
                  "extensionsManager",
                  "org.ow2.petals.microkernel.extension.PreExtensionsManager",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "configuration",
                  "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                  true,
                  false,
                  false)
            });
    Object intercept = content;
    PreExtensionsManagerFcItf extensionsManagerItf =
        new PreExtensionsManagerFcItf(
            proxyForCompCtrl,
            "extensionsManager",
            new BasicInterfaceType(
                "extensionsManager",
                "org.ow2.petals.microkernel.extension.PreExtensionsManager",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("extensionsManager", extensionsManagerItf);
    // The internal twin keeps the name "extensionsManager", but its type sets the client flag to
    // true and its fourth argument marks it internal. That turns the outside server into a client
    // seen from inside the composite.
    PreExtensionsManagerFcItf extensionsManagerInternalItf =
        new PreExtensionsManagerFcItf(
            proxyForCompCtrl,
            "extensionsManager",
            new BasicInterfaceType(
                "extensionsManager",
                "org.ow2.petals.microkernel.extension.PreExtensionsManager",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("extensionsManager", extensionsManagerInternalItf);
    // Client interfaces get a null target instead of the content.
    intercept = null;
    ConfigurationServiceFcItf configurationItf =
        new ConfigurationServiceFcItf(
            proxyForCompCtrl,
            "configuration",
            new BasicInterfaceType(
                "configuration",
                "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                true,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("configuration", configurationItf);
    ConfigurationServiceFcItf configurationInternalItf =
        new ConfigurationServiceFcItf(
            proxyForCompCtrl,
            "configuration",
            new BasicInterfaceType(
                "configuration",
                "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                false,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("configuration", configurationInternalItf);
    // This call comes last so that the controllers receive a context already holding the full type
    // and every interface object.
    initFcController(ic);

    return proxyForCompCtrl;
  }
}
