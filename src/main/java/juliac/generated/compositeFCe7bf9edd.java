/*
 * Builds a Julia composite component with five functional interfaces. Two are servers of the same
 * Transporter signature, named "transporter-local" and "transporter-tcp". Three are clients:
 * configuration, transportlistener and router. getFcInstanceType describes only these five,
 * whereas newFcInstance installs an eleven-entry type that adds six control interfaces. For each
 * functional interface, newFcInstance registers an external object and an opposite-role internal
 * object, then calls initFcController. newFcContent returns null, so the composite has no content
 * object unless one is passed to newFcInstance.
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
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.TransporterFcItf;

public class compositeFCe7bf9edd extends composite implements Factory {
  /**
   * All five interfaces are mandatory and single, because the second and third flags are always
   * false. The first flag marks the two transporters as server interfaces and the rest as client
   * interfaces. The two transporters share a signature but are kept apart by their names.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(
              new InterfaceType[] {
                new BasicInterfaceType(
                    "transporter-local",
                    "org.ow2.petals.microkernel.transport.Transporter",
                    false,
                    false,
                    false),
                new BasicInterfaceType(
                    "transporter-tcp",
                    "org.ow2.petals.microkernel.transport.Transporter",
                    false,
                    false,
                    false),
                new BasicInterfaceType(
                    "configuration",
                    "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                    true,
                    false,
                    false),
                new BasicInterfaceType(
                    "transportlistener",
                    "org.ow2.petals.microkernel.transport.TransportListener",
                    true,
                    false,
                    false),
                new BasicInterfaceType(
                    "router",
                    "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
                    true,
                    false,
                    false)
              });
    } catch (InstantiationException ie) {
      // The type constructor's checked exception cannot escape this method, so it is rethrown as
      // an unchecked exception that carries the cause.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  /**
   * This value must match the "/controllerDesc" entry written in newFcInstance, which uses the
   * same literal.
   */
  public Object getFcControllerDesc() {
    return "composite";
  }

  public Object getFcContentDesc() {
    return null;
  }

  /**
   * Returns null, so the no-argument newFcInstance builds the component with null content.
   */
  public Object newFcContent() throws InstantiationException {
    return null;
  }

  /**
   * Delegates to the one-argument form with the null content from newFcContent.
   */
  public Component newFcInstance() throws InstantiationException {
    Object content = newFcContent();

    return newFcInstance(content);
  }

  /**
   * The type is replaced, interfaces are registered and initFcController is called, in that order,
   * because the controllers are given the finished context.
   */
  public Component newFcInstance(final Object content) throws InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);

    // These two slash-prefixed keys sit in the same map as the interface objects. None of the
    // interface names here start with a slash.
    ic.interfaces.put("/content", content);

    ic.interfaces.put("/controllerDesc", "composite");

    ic.content = content;

    // This Component becomes the owner of the ten interface objects created below and is also the
    // return value. If the context holds no "component" entry, it is null.
    Component proxyForCompCtrl = (Component) ic.interfaces.get("component");

    // The eleven entries are the six control interfaces followed by the five functional ones, with
    // the flags unchanged from getFcInstanceType.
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
                  "transporter-local",
                  "org.ow2.petals.microkernel.transport.Transporter",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "transporter-tcp",
                  "org.ow2.petals.microkernel.transport.Transporter",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "configuration",
                  "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                  true,
                  false,
                  false),
              new BasicInterfaceType(
                  "transportlistener",
                  "org.ow2.petals.microkernel.transport.TransportListener",
                  true,
                  false,
                  false),
              new BasicInterfaceType(
                  "router",
                  "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
                  true,
                  false,
                  false)
            });
    // Server interfaces get the content as their target.
    Object intercept = content;
    TransporterFcItf transporterLocalItf =
        new TransporterFcItf(
            proxyForCompCtrl,
            "transporter-local",
            new BasicInterfaceType(
                "transporter-local",
                "org.ow2.petals.microkernel.transport.Transporter",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("transporter-local", transporterLocalItf);
    // The internal transporter-local copy turns the client flag on and is marked internal by the
    // fourth argument, so it is the client view of the same name inside the composite.
    TransporterFcItf transporterLocalInternalItf =
        new TransporterFcItf(
            proxyForCompCtrl,
            "transporter-local",
            new BasicInterfaceType(
                "transporter-local",
                "org.ow2.petals.microkernel.transport.Transporter",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("transporter-local", transporterLocalInternalItf);
    // intercept is set again before the second transporter. The two transporter pairs are built
    // identically and differ only in name.
    intercept = content;
    // Although the signature is the same, this object is separate from transporterLocalItf and is
    // stored under its own "transporter-tcp" key.
    TransporterFcItf transporterTcpItf =
        new TransporterFcItf(
            proxyForCompCtrl,
            "transporter-tcp",
            new BasicInterfaceType(
                "transporter-tcp",
                "org.ow2.petals.microkernel.transport.Transporter",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("transporter-tcp", transporterTcpItf);
    TransporterFcItf transporterTcpInternalItf =
        new TransporterFcItf(
            proxyForCompCtrl,
            "transporter-tcp",
            new BasicInterfaceType(
                "transporter-tcp",
                "org.ow2.petals.microkernel.transport.Transporter",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("transporter-tcp", transporterTcpInternalItf);
    // The remaining three interfaces are clients, and their objects start with a null target.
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
    // The role reverses for a client: the external configuration type is (true, false, false), and
    // this internal one is (false, false, false) with the internal flag true.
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
    // transportlistener follows the same client pattern as configuration.
    intercept = null;
    TransportListenerFcItf transportListenerItf =
        new TransportListenerFcItf(
            proxyForCompCtrl,
            "transportlistener",
            new BasicInterfaceType(
                "transportlistener",
                "org.ow2.petals.microkernel.transport.TransportListener",
                true,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("transportlistener", transportListenerItf);
    // The internal server copy of transportlistener goes under the same name in
    // internalInterfaces.
    TransportListenerFcItf transportListenerInternalItf =
        new TransportListenerFcItf(
            proxyForCompCtrl,
            "transportlistener",
            new BasicInterfaceType(
                "transportlistener",
                "org.ow2.petals.microkernel.transport.TransportListener",
                false,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("transportlistener", transportListenerInternalItf);
    // router is the last client interface and again gets a null target.
    intercept = null;
    RouterServiceFcItf routerItf =
        new RouterServiceFcItf(
            proxyForCompCtrl,
            "router",
            new BasicInterfaceType(
                "router",
                "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
                true,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("router", routerItf);
    // For router, client=true and internal=false on the outside become client=false and
    // internal=true here.
    RouterServiceFcItf routerInternalItf =
        new RouterServiceFcItf(
            proxyForCompCtrl,
            "router",
            new BasicInterfaceType(
                "router",
                "org.ow2.petals.microkernel.api.jbi.messaging.RouterService",
                false,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("router", routerInternalItf);
    // The controllers are initialized only once the type and all ten interface objects are in the
    // context.
    initFcController(ic);

    // The caller receives the "component" interface that was read from the context before
    // initialization.
    return proxyForCompCtrl;
  }
}
