/*
 * Builds instances of a composite component whose type offers three server interfaces (router,
 * transportlistener, endpointDirectory) and nine client interfaces for configuration, admin,
 * topology, JNDI, JMX, two transporters, the shared area and the container. getFcInstanceType,
 * getFcControllerDesc and getFcContentDesc describe the component type, its controller description
 * and its absent content. newFcInstance() gets the content, which is null, and passes it to
 * newFcInstance(Object). That method takes the initialization context built by the inherited
 * newFcInitializationContext and reads the Component proxy already stored there. It then widens
 * the context type with control interfaces and registers an external and an internal object for
 * every functional interface. Only after all of these steps does it hand the context to
 * initFcController.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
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
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.TransporterFcItf;

/**
 * Generated factory class for component type '<code>composite</code>'.
 **/
public class compositeFCafa66545 extends composite implements Factory {

  /**
   * ComponentType for this component class.
   **/
  public Type getFcInstanceType () {
    try {
      // Each BasicInterfaceType takes name, Java signature, isClient, isOptional and isCollection
      // in that order. The first three entries are server interfaces and the other nine are client
      // ones, and none is optional or a collection. The two transporter entries share one
      // signature and differ only by name. The same twelve entries, in the same order, are
      // repeated in the type built inside newFcInstance.
      return new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", false, false, false),
          new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", false, false, false),
          new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", false, false, false),
          new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
          new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false),
          new BasicInterfaceType("topology", "org.ow2.petals.microkernel.api.communication.topology.TopologyService", true, false, false),
          new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false),
          new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
          new BasicInterfaceType("transporter-local", "org.ow2.petals.microkernel.transport.Transporter", true, false, false),
          new BasicInterfaceType("transporter-tcp", "org.ow2.petals.microkernel.transport.Transporter", true, false, false),
          new BasicInterfaceType("sharedArea", "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService", true, false, false),
          new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        }
      );
    } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // The BasicComponentType constructor declares the checked InstantiationException, which this
      // method's signature cannot throw, so it is rethrown wrapped in the Juliac runtime's
      // unchecked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  /**
   * Description parameter for this component class.
   **/
  public Object getFcControllerDesc () {
    // The same "composite" string is stored under "/controllerDesc" in newFcInstance, so the
    // descriptor reported here and the one given to the controllers match.
    return "composite";
  }

  /**
   * Content description parameter for this component class.
   **/
  public Object getFcContentDesc () {
    // Null because a composite has no content class of its own.
    return null;
  }

  /**
   * Content instance.
   **/
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException  {
    // Returning null means newFcInstance() passes null content on, so every intercept target built
    // there is null too.
    return null;
  }

  /**
   * Instance factory method.
   **/
  public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
    // Two-step creation lets callers that already hold a content object call newFcInstance(Object)
    // directly and skip this lookup.
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * Instance factory method.
   **/
  public Component newFcInstance (Object content) throws org.objectweb.fractal.api.factory.InstantiationException {

    // The inherited method builds the context from the content, and its interfaces map must
    // already hold the "component" entry read a few lines below.
    InitializationContext context = newFcInitializationContext(content);
    Component proxyForCompCtrl;
    // No interface name registered below starts with a slash, so these descriptor keys cannot
    // clash with interface entries in the same map.
    context.interfaces.put("/content",content);
    context.interfaces.put("/controllerDesc","composite");
    context.content = content;
    // Every interface object below is owned by this proxy, and it is also the value returned, so
    // if the context lacked a "component" entry all of them would get a null owner.
    proxyForCompCtrl = (Component) context.interfaces.get("component");
    // Replaces the context's type with the full instance type: six control interfaces (component,
    // binding, content, super, lifecycle and name controllers) followed by the twelve functional
    // interfaces of getFcInstanceType.
    context.type =
    new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
          new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
          new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
          new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
          new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
          new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),

          new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", false, false, false),
          new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", false, false, false),
          new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", false, false, false),
          new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
          new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false),
          new BasicInterfaceType("topology", "org.ow2.petals.microkernel.api.communication.topology.TopologyService", true, false, false),
          new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false),
          new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
          new BasicInterfaceType("transporter-local", "org.ow2.petals.microkernel.transport.Transporter", true, false, false),
          new BasicInterfaceType("transporter-tcp", "org.ow2.petals.microkernel.transport.Transporter", true, false, false),
          new BasicInterfaceType("sharedArea", "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService", true, false, false),
          new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        }
    );

  // intercept is the object each interface object forwards to. It is the content for the three
  // server interfaces and is reset to null for the nine client interfaces starting with
  // configuration.
  Object intercept = content;
  RouterServiceFcItf router;
  // The external router object keeps the declared server role (isClient false) and internal flag
  // false, and is stored in context.interfaces.
  router = new RouterServiceFcItf(proxyForCompCtrl, "router", new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", false, false, false), false ,intercept);
  context.interfaces.put("router", router);
  // The internal twin has isClient flipped to true and the internal flag true, and goes into
  // context.internalInterfaces under the same name; seen from inside the composite, a server
  // interface acts as a client one.
  router = new RouterServiceFcItf(proxyForCompCtrl, "router", new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false), true ,intercept);
  context.internalInterfaces.put("router", router);
  intercept = content;
  TransportListenerFcItf transportlistener;
  transportlistener = new TransportListenerFcItf(proxyForCompCtrl, "transportlistener", new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", false, false, false), false ,intercept);
  context.interfaces.put("transportlistener", transportlistener);
  transportlistener = new TransportListenerFcItf(proxyForCompCtrl, "transportlistener", new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", true, false, false), true ,intercept);
  context.internalInterfaces.put("transportlistener", transportlistener);
  intercept = content;
  EndpointDirectoryServiceFcItf endpointDirectory;
  endpointDirectory = new EndpointDirectoryServiceFcItf(proxyForCompCtrl, "endpointDirectory", new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", false, false, false), false ,intercept);
  context.interfaces.put("endpointDirectory", endpointDirectory);
  endpointDirectory = new EndpointDirectoryServiceFcItf(proxyForCompCtrl, "endpointDirectory", new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false), true ,intercept);
  context.internalInterfaces.put("endpointDirectory", endpointDirectory);
  // Client interfaces always get a null intercept target, whatever content was passed in.
  intercept = null;
  ConfigurationServiceFcItf configuration;
  // The external configuration object keeps the client role (isClient true) with internal flag
  // false.
  configuration = new ConfigurationServiceFcItf(proxyForCompCtrl, "configuration", new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false), false ,intercept);
  context.interfaces.put("configuration", configuration);
  // The internal twin flips to a server role (isClient false) with internal flag true, the mirror
  // of the server-interface pattern above.
  configuration = new ConfigurationServiceFcItf(proxyForCompCtrl, "configuration", new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", false, false, false), true ,intercept);
  context.internalInterfaces.put("configuration", configuration);
  intercept = null;
  AdminServiceFcItf admin;
  admin = new AdminServiceFcItf(proxyForCompCtrl, "admin", new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false), false ,intercept);
  context.interfaces.put("admin", admin);
  admin = new AdminServiceFcItf(proxyForCompCtrl, "admin", new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", false, false, false), true ,intercept);
  context.internalInterfaces.put("admin", admin);
  intercept = null;
  TopologyServiceFcItf topology;
  topology = new TopologyServiceFcItf(proxyForCompCtrl, "topology", new BasicInterfaceType("topology", "org.ow2.petals.microkernel.api.communication.topology.TopologyService", true, false, false), false ,intercept);
  context.interfaces.put("topology", topology);
  topology = new TopologyServiceFcItf(proxyForCompCtrl, "topology", new BasicInterfaceType("topology", "org.ow2.petals.microkernel.api.communication.topology.TopologyService", false, false, false), true ,intercept);
  context.internalInterfaces.put("topology", topology);
  intercept = null;
  JNDIServiceFcItf jndi;
  jndi = new JNDIServiceFcItf(proxyForCompCtrl, "jndi", new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false), false ,intercept);
  context.interfaces.put("jndi", jndi);
  jndi = new JNDIServiceFcItf(proxyForCompCtrl, "jndi", new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", false, false, false), true ,intercept);
  context.internalInterfaces.put("jndi", jndi);
  intercept = null;
  JMXServiceFcItf jmx;
  jmx = new JMXServiceFcItf(proxyForCompCtrl, "jmx", new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false), false ,intercept);
  context.interfaces.put("jmx", jmx);
  jmx = new JMXServiceFcItf(proxyForCompCtrl, "jmx", new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", false, false, false), true ,intercept);
  context.internalInterfaces.put("jmx", jmx);
  intercept = null;
  TransporterFcItf transporterLocal;
  // Hyphens are not legal in Java identifiers, so the variable is camel-cased, while the interface
  // name and map key keep "transporter-local".
  transporterLocal = new TransporterFcItf(proxyForCompCtrl, "transporter-local", new BasicInterfaceType("transporter-local", "org.ow2.petals.microkernel.transport.Transporter", true, false, false), false ,intercept);
  context.interfaces.put("transporter-local", transporterLocal);
  transporterLocal = new TransporterFcItf(proxyForCompCtrl, "transporter-local", new BasicInterfaceType("transporter-local", "org.ow2.petals.microkernel.transport.Transporter", false, false, false), true ,intercept);
  context.internalInterfaces.put("transporter-local", transporterLocal);
  intercept = null;
  TransporterFcItf transporterTcp;
  // Uses the same TransporterFcItf class and signature as transporter-local; only the name
  // "transporter-tcp" tells the two apart in both maps.
  transporterTcp = new TransporterFcItf(proxyForCompCtrl, "transporter-tcp", new BasicInterfaceType("transporter-tcp", "org.ow2.petals.microkernel.transport.Transporter", true, false, false), false ,intercept);
  context.interfaces.put("transporter-tcp", transporterTcp);
  transporterTcp = new TransporterFcItf(proxyForCompCtrl, "transporter-tcp", new BasicInterfaceType("transporter-tcp", "org.ow2.petals.microkernel.transport.Transporter", false, false, false), true ,intercept);
  context.internalInterfaces.put("transporter-tcp", transporterTcp);
  intercept = null;
  SharedAreaServiceFcItf sharedArea;
  sharedArea = new SharedAreaServiceFcItf(proxyForCompCtrl, "sharedArea", new BasicInterfaceType("sharedArea", "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService", true, false, false), false ,intercept);
  context.interfaces.put("sharedArea", sharedArea);
  sharedArea = new SharedAreaServiceFcItf(proxyForCompCtrl, "sharedArea", new BasicInterfaceType("sharedArea", "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService", false, false, false), true ,intercept);
  context.internalInterfaces.put("sharedArea", sharedArea);
  intercept = null;
  ContainerServiceFcItf container;
  // The last functional interface; after it both maps hold all twelve names, each with its
  // external and internal object.
  container = new ContainerServiceFcItf(proxyForCompCtrl, "container", new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false), false ,intercept);
  context.interfaces.put("container", container);
  container = new ContainerServiceFcItf(proxyForCompCtrl, "container", new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", false, false, false), true ,intercept);
  context.internalInterfaces.put("container", container);
  // Called only after the type, content, descriptors and all twenty-four interface objects are in
  // the context, so the controllers are initialized from a complete context.
  initFcController(context);
  // Returns the proxy read from the context at the start rather than any newly built object, so
  // callers reach every interface through it.
  return proxyForCompCtrl;
  }
}
