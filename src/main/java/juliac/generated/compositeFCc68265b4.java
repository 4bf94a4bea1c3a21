/*
 * Builds a Julia composite component with seven functional interfaces. Four are servers (jndi,
 * topology, jmx, sharedArea) and three are clients (configuration, petalsCompositeController,
 * router). getFcInstanceType describes only these seven. newFcInstance first records the content
 * and controller descriptor in a fresh InitializationContext, then swaps in a thirteen-entry type
 * that puts six control interfaces ahead of the functional ones. For each functional interface it
 * then creates an external object in ic.interfaces and an internal object with the opposite role
 * in ic.internalInterfaces, and finally calls initFcController. There is no content object of its
 * own, so the no-argument path builds everything with a null content.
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
import org.ow2.petals.microkernel.api.communication.JMXServiceFcItf;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIServiceFcItf;
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceFcItf;
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.server.PetalsCompositeControllerFcItf;

public class compositeFCc68265b4 extends composite implements Factory {
  /**
   * Each BasicInterfaceType takes a name, a signature and three flags: client, optional,
   * collection. All seven interfaces here are mandatory and single. Only the first flag differs:
   * false for the four service interfaces that this composite offers, true for the three it
   * requires.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(
              new InterfaceType[] {
                new BasicInterfaceType(
                    "jndi",
                    "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",
                    false,
                    false,
                    false),
                new BasicInterfaceType(
                    "topology",
                    "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
                    false,
                    false,
                    false),
                new BasicInterfaceType(
                    "jmx",
                    "org.ow2.petals.microkernel.api.communication.JMXService",
                    false,
                    false,
                    false),
                new BasicInterfaceType(
                    "sharedArea",
                    "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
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
                    "petalsCompositeController",
                    "org.ow2.petals.microkernel.server.PetalsCompositeController",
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
      // getFcInstanceType has no throws clause, so the checked exception is wrapped in an
      // unchecked one that keeps the cause.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  /**
   * This is the same descriptor string that newFcInstance stores under "/controllerDesc".
   */
  public Object getFcControllerDesc() {
    return "composite";
  }

  /**
   * Null here means that no content class is described, which matches newFcContent.
   */
  public Object getFcContentDesc() {
    return null;
  }

  /**
   * A composite keeps its work in subcomponents, so this always returns null and the interceptors
   * below receive null as content on the no-argument path.
   */
  public Object newFcContent() throws InstantiationException {
    return null;
  }

  /**
   * This is the default entry point. It simply forwards the null content from newFcContent.
   */
  public Component newFcInstance() throws InstantiationException {
    Object content = newFcContent();

    return newFcInstance(content);
  }

  /**
   * The steps depend on order. The context must exist before anything is stored in it, the type
   * must be replaced before initFcController reads it, and every interface object must be
   * registered before that call.
   */
  public Component newFcInstance(final Object content) throws InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);

    // The slash prefix keeps these entries apart from interface names, none of which start with a
    // slash in this class.
    ic.interfaces.put("/content", content);

    ic.interfaces.put("/controllerDesc", "composite");

    // The content is also kept directly on the context, in addition to the "/content" map entry.
    ic.content = content;

    // This is fetched once and reused as the owner of all fourteen interface objects created
    // below. It is also the value returned, so the caller receives the "component" interface of
    // the new composite.
    Component proxyForCompCtrl = (Component) ic.interfaces.get("component");

    // The six control interfaces come first, followed by the seven functional ones in the same
    // order and with the same flags as getFcInstanceType. Thirteen entries in all.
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
                  "jndi",
                  "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "topology",
                  "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "jmx",
                  "org.ow2.petals.microkernel.api.communication.JMXService",
                  false,
                  false,
                  false),
              new BasicInterfaceType(
                  "sharedArea",
                  "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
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
                  "petalsCompositeController",
                  "org.ow2.petals.microkernel.server.PetalsCompositeController",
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
    // Server interfaces receive the content as their target. With the no-argument factory this is
    // still null.
    Object intercept = content;
    JNDIServiceFcItf jndiItf =
        new JNDIServiceFcItf(
            proxyForCompCtrl,
            "jndi",
            new BasicInterfaceType(
                "jndi",
                "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("jndi", jndiItf);
    // The internal jndi object uses the same name, but its type is a client, (true, false, false),
    // and the fourth argument marks it internal. Seen from inside, the offered service becomes
    // something subcomponents can be bound to.
    JNDIServiceFcItf jndiInternalItf =
        new JNDIServiceFcItf(
            proxyForCompCtrl,
            "jndi",
            new BasicInterfaceType(
                "jndi",
                "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("jndi", jndiInternalItf);
    // Each server interface resets intercept to content before building its pair, so the order of
    // the blocks does not matter.
    intercept = content;
    TopologyServiceFcItf topologyItf =
        new TopologyServiceFcItf(
            proxyForCompCtrl,
            "topology",
            new BasicInterfaceType(
                "topology",
                "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("topology", topologyItf);
    TopologyServiceFcItf topologyInternalItf =
        new TopologyServiceFcItf(
            proxyForCompCtrl,
            "topology",
            new BasicInterfaceType(
                "topology",
                "org.ow2.petals.microkernel.api.communication.topology.TopologyService",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("topology", topologyInternalItf);
    // The jmx pair follows the same pattern as jndi: an external server, plus an internal client
    // stored in internalInterfaces.
    intercept = content;
    JMXServiceFcItf jmxItf =
        new JMXServiceFcItf(
            proxyForCompCtrl,
            "jmx",
            new BasicInterfaceType(
                "jmx",
                "org.ow2.petals.microkernel.api.communication.JMXService",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("jmx", jmxItf);
    JMXServiceFcItf jmxInternalItf =
        new JMXServiceFcItf(
            proxyForCompCtrl,
            "jmx",
            new BasicInterfaceType(
                "jmx",
                "org.ow2.petals.microkernel.api.communication.JMXService",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("jmx", jmxInternalItf);
    // sharedArea is the last server interface. Its internal copy is a client.
    intercept = content;
    SharedAreaServiceFcItf sharedAreaItf =
        new SharedAreaServiceFcItf(
            proxyForCompCtrl,
            "sharedArea",
            new BasicInterfaceType(
                "sharedArea",
                "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
                false,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("sharedArea", sharedAreaItf);
    SharedAreaServiceFcItf sharedAreaInternalItf =
        new SharedAreaServiceFcItf(
            proxyForCompCtrl,
            "sharedArea",
            new BasicInterfaceType(
                "sharedArea",
                "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",
                true,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("sharedArea", sharedAreaInternalItf);
    // From here on every interface is a client, so the external and internal objects get a null
    // target.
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
    // The role flips the other way for clients. Externally petalsCompositeController is (true,
    // false, false); its internal twin below is (false, false, false) and is marked internal.
    intercept = null;
    PetalsCompositeControllerFcItf petalsCompositeControllerItf =
        new PetalsCompositeControllerFcItf(
            proxyForCompCtrl,
            "petalsCompositeController",
            new BasicInterfaceType(
                "petalsCompositeController",
                "org.ow2.petals.microkernel.server.PetalsCompositeController",
                true,
                false,
                false),
            false,
            intercept);
    ic.interfaces.put("petalsCompositeController", petalsCompositeControllerItf);
    // The internal server copy lets subcomponents reach the petalsCompositeController client
    // through the composite.
    PetalsCompositeControllerFcItf petalsCompositeControllerInternalItf =
        new PetalsCompositeControllerFcItf(
            proxyForCompCtrl,
            "petalsCompositeController",
            new BasicInterfaceType(
                "petalsCompositeController",
                "org.ow2.petals.microkernel.server.PetalsCompositeController",
                false,
                false,
                false),
            true,
            intercept);
    ic.internalInterfaces.put("petalsCompositeController", petalsCompositeControllerInternalItf);
    // router is the last of the three client interfaces and again gets a null target.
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
    // Example of the flip: the external router is client=true and internal=false, while this copy
    // is client=false and internal=true. It goes under the same "router" key, but in
    // internalInterfaces instead of interfaces.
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
    // Both maps now hold seven functional entries each, so the controllers see a complete context.
    initFcController(ic);

    // The caller receives the "component" entry that was taken from the context before
    // initialization.
    return proxyForCompCtrl;
  }
}
