/*
 * Builds a composite component with two server interfaces, sender and server, and three client
 * interfaces, configuration, receiver and transportermonitoring. getFcInstanceType reports that
 * type; newFcInstance fills an InitializationContext from the inherited newFcInitializationContext
 * with content, controller descriptor, full type and an external plus internal interface object
 * per name, then calls initFcController and returns the component interface. The no-argument form
 * passes the null from newFcContent as content.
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
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPoolFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoringFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.selector.NioServerFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiverFcItf;

public class compositeFC59e31417 extends composite implements Factory {

  /**
   * The third argument of each BasicInterfaceType is the client flag: sender and server are
   * provided by this composite, the other three are required; none is optional or a collection.
   * Keep this list in step with ic.type in newFcInstance.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(
        new InterfaceType[] {
              new BasicInterfaceType("sender", "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool", false, false, false),
              new BasicInterfaceType("server", "org.ow2.petals.microkernel.transport.platform.nio.selector.NioServer", false, false, false),
              new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
              new BasicInterfaceType("receiver", "org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver", true, false, false),
              new BasicInterfaceType("transportermonitoring", "org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring", true, false, false)
        });
    } catch (InstantiationException ie) {
      // The checked InstantiationException from BasicComponentType is wrapped in the juliac
      // runtime exception, since this method declares none.
      throw new RuntimeException (ie);
    }
  }

  /**
   * Must match the /controllerDesc value stored in newFcInstance.
   */
  public Object getFcControllerDesc () {
    return "composite";
  }

  public Object getFcContentDesc () {
    return null;
  }

  /**
   * Null content means both server interfaces get a null intercept target when built through the
   * no-argument newFcInstance.
   */
  public Object newFcContent () throws InstantiationException {
    return null;
  }

  public Component newFcInstance () throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * Supplied content is stored in the context and becomes the target of the two server interfaces.
   */
  public Component newFcInstance (final Object content) throws InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;

    // Owner of every interface object below and the returned value; it must be read after the
    // context is created.
    Component proxyForCompCtrl = (Component) ic.interfaces.get("component");
    // Six controller interfaces precede the five functional ones, 11 entries in all; the
    // functional entries must equal those of getFcInstanceType.
    ic.type = new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
          new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
          new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
          new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
          new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
          new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
          new BasicInterfaceType("sender", "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool", false, false, false),
          new BasicInterfaceType("server", "org.ow2.petals.microkernel.transport.platform.nio.selector.NioServer", false, false, false),
          new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
          new BasicInterfaceType("receiver", "org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver", true, false, false),
          new BasicInterfaceType("transportermonitoring", "org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring", true, false, false)
        });


    // Both server interfaces get the content as target: intercept is set again before server and
    // cleared before the client interfaces.
    Object intercept = content;
    NioClientObjectPoolFcItf senderItf = new NioClientObjectPoolFcItf(
            proxyForCompCtrl,
            "sender", 
            new BasicInterfaceType("sender", "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool", false, false, false),
            false, 
            intercept);
    ic.interfaces.put("sender", senderItf);
    // The internal mirror flips the client flag to true and passes true as fourth argument; it is
    // stored under the same name in internalInterfaces.
    NioClientObjectPoolFcItf senderInternalItf = new NioClientObjectPoolFcItf(
            proxyForCompCtrl,
            "sender", 
            new BasicInterfaceType("sender", "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool", true, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("sender", senderInternalItf);
    intercept = content;
    NioServerFcItf serverItf = new NioServerFcItf(
            proxyForCompCtrl,
            "server", 
            new BasicInterfaceType("server", "org.ow2.petals.microkernel.transport.platform.nio.selector.NioServer", false, false, false),
            false, 
            intercept);
    ic.interfaces.put("server", serverItf);
    NioServerFcItf serverInternalItf = new NioServerFcItf(
            proxyForCompCtrl,
            "server", 
            new BasicInterfaceType("server", "org.ow2.petals.microkernel.transport.platform.nio.selector.NioServer", true, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("server", serverInternalItf);
    // Client interfaces carry no target object.
    intercept = null;

    // For client interfaces the external type has the client flag true and the internal one false.
    ConfigurationServiceFcItf configurationItf = new ConfigurationServiceFcItf(
            proxyForCompCtrl,
            "configuration", 
            new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("configuration", configurationItf);
    ConfigurationServiceFcItf configurationInternalItf = new ConfigurationServiceFcItf(
            proxyForCompCtrl,
            "configuration", 
            new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("configuration", configurationInternalItf);
    intercept = null;

    NioReceiverFcItf receiverItf = new NioReceiverFcItf(
            proxyForCompCtrl,
            "receiver", 
            new BasicInterfaceType("receiver", "org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("receiver", receiverItf);
    NioReceiverFcItf receiverInternalItf = new NioReceiverFcItf(
            proxyForCompCtrl,
            "receiver", 
            new BasicInterfaceType("receiver", "org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("receiver", receiverInternalItf);
    intercept = null;

    TcpTransporterMonitoringFcItf transporterMonitoringItf = new TcpTransporterMonitoringFcItf(
            proxyForCompCtrl,
            "transportermonitoring", 
            new BasicInterfaceType("transportermonitoring", "org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("transportermonitoring", transporterMonitoringItf);
    TcpTransporterMonitoringFcItf transporterMonitoringInternalItf = new TcpTransporterMonitoringFcItf(
            proxyForCompCtrl,
            "transportermonitoring", 
            new BasicInterfaceType("transportermonitoring", "org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("transportermonitoring", transporterMonitoringInternalItf);

    // Runs only once the type and both interface maps are complete, so controllers see the full
    // context.
    initFcController(ic);
    // The component interface gives access to the other interfaces by name.
    return proxyForCompCtrl;
  }
}
