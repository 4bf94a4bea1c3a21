/*
 * Builds a composite component whose external type offers one server interface, containerService,
 * and requires ten client interfaces for configuration, administration, class loading, routing,
 * repository, endpoint directory, JNDI, system state, JMX and MBean naming. getFcInstanceType
 * reports that type to callers without creating anything. newFcInstance does the creation: it
 * takes an InitializationContext from the inherited newFcInitializationContext, records content
 * and controller descriptor, sets the full type including controller interfaces, registers an
 * external and an internal interface object under each functional name, and only then hands the
 * context to initFcController. The no-argument newFcInstance goes through newFcContent, so unless
 * a caller supplies content the composite is built with null content.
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
import org.ow2.petals.microkernel.api.communication.JMXServiceFcItf;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceFcItf;

/**
 * Extends composite to reuse its newFcInitializationContext and initFcController, and implements
 * the juliac Factory so type and descriptors can be queried before any instance exists.
 */
public class compositeFC404ea392 extends composite implements Factory {

  /**
   * In each BasicInterfaceType the third argument is the Fractal client flag, followed by optional
   * and collection; so containerService is the only server interface, the other ten are client
   * ones, and none is optional or a collection. This list must stay identical to the functional
   * part of ic.type in newFcInstance.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(
        new InterfaceType[] {
              new BasicInterfaceType("containerService", "org.ow2.petals.microkernel.api.container.ContainerService", false, false, false),
              new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
              new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false),
              new BasicInterfaceType("classloader", "org.ow2.petals.microkernel.system.classloader.ClassLoaderService", true, false, false),
              new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false),
              new BasicInterfaceType("repository", "org.ow2.petals.microkernel.api.system.repository.RepositoryService", true, false, false),
              new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false),
              new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false),
              new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", true, false, false),
              new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
              new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", true, false, false)
        });
    } catch (InstantiationException ie) {
      // BasicComponentType construction declares InstantiationException, which this method cannot
      // throw, so it is rethrown wrapped in the juliac runtime exception.
      throw new RuntimeException (ie);
    }
  }

  /**
   * The same string is stored under /controllerDesc in newFcInstance, so the two must change
   * together.
   */
  public Object getFcControllerDesc () {
    return "composite";
  }

  /**
   * The composite has no implementation object of its own, hence no content descriptor.
   */
  public Object getFcContentDesc () {
    return null;
  }

  /**
   * Returning null means the no-argument newFcInstance builds the component with null content, so
   * containerService also gets a null intercept target.
   */
  public Object newFcContent () throws InstantiationException {
    return null;
  }

  /**
   * Trace: newFcContent yields null, so this call is newFcInstance(null).
   */
  public Component newFcInstance () throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * A caller-supplied content is stored in the context and used as the intercept target of the
   * server interface only.
   */
  public Component newFcInstance (final Object content) throws InstantiationException {
    // The context has to exist first, because every later step writes into its maps and fields.
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;

    // The component interface is read from the context created above; it is the owner passed to
    // every interface object below and the value returned, so this lookup must come after
    // newFcInitializationContext.
    Component proxyForCompCtrl = (Component) ic.interfaces.get("component");
    // The instance type puts six controller interfaces ahead of the eleven functional ones from
    // getFcInstanceType, 17 entries in all; the functional entries must match getFcInstanceType in
    // name, signature and flags.
    ic.type = new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
          new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
          new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
          new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
          new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
          new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
          new BasicInterfaceType("containerService", "org.ow2.petals.microkernel.api.container.ContainerService", false, false, false),
          new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
          new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false),
          new BasicInterfaceType("classloader", "org.ow2.petals.microkernel.system.classloader.ClassLoaderService", true, false, false),
          new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false),
          new BasicInterfaceType("repository", "org.ow2.petals.microkernel.api.system.repository.RepositoryService", true, false, false),
          new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false),
          new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false),
          new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", true, false, false),
          new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
          new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", true, false, false)
        });


    // Only the server interface containerService gets the content as target; intercept is cleared
    // before each client interface below.
    Object intercept = content;
    // External view of containerService: server type (client flag false) and a fourth argument of
    // false, stored in interfaces.
    ContainerServiceFcItf containerServiceItf = new ContainerServiceFcItf(
            proxyForCompCtrl,
            "containerService", 
            new BasicInterfaceType("containerService", "org.ow2.petals.microkernel.api.container.ContainerService", false, false, false),
            false, 
            intercept);
    ic.interfaces.put("containerService", containerServiceItf);
    // Internal view of the same interface: its type flips the client flag to true, as seen from
    // inside the composite, the fourth argument is true, and it goes into internalInterfaces under
    // the same name.
    ContainerServiceFcItf containerServiceInternalItf = new ContainerServiceFcItf(
            proxyForCompCtrl,
            "containerService", 
            new BasicInterfaceType("containerService", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("containerService", containerServiceInternalItf);
    // Every interface from here on is a client one, so no target object is attached.
    intercept = null;

    // Client interfaces mirror the pattern: the external type has the client flag true, the
    // internal one false, again paired under one name in the two maps.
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

    AdminServiceFcItf adminItf = new AdminServiceFcItf(
            proxyForCompCtrl,
            "admin", 
            new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("admin", adminItf);
    AdminServiceFcItf adminInternalItf = new AdminServiceFcItf(
            proxyForCompCtrl,
            "admin", 
            new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("admin", adminInternalItf);
    intercept = null;

    ClassLoaderServiceFcItf classLoaderItf = new ClassLoaderServiceFcItf(
            proxyForCompCtrl,
            "classloader", 
            new BasicInterfaceType("classloader", "org.ow2.petals.microkernel.system.classloader.ClassLoaderService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("classloader", classLoaderItf);
    ClassLoaderServiceFcItf classLoaderInternalItf = new ClassLoaderServiceFcItf(
            proxyForCompCtrl,
            "classloader", 
            new BasicInterfaceType("classloader", "org.ow2.petals.microkernel.system.classloader.ClassLoaderService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("classloader", classLoaderInternalItf);
    intercept = null;

    // Map keys must equal the names used in ic.type and getFcInstanceType exactly, as with router
    // here.
    RouterServiceFcItf routerItf = new RouterServiceFcItf(
            proxyForCompCtrl,
            "router", 
            new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("router", routerItf);
    RouterServiceFcItf routerInternalItf = new RouterServiceFcItf(
            proxyForCompCtrl,
            "router", 
            new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("router", routerInternalItf);
    intercept = null;

    RepositoryServiceFcItf repositoryItf = new RepositoryServiceFcItf(
            proxyForCompCtrl,
            "repository", 
            new BasicInterfaceType("repository", "org.ow2.petals.microkernel.api.system.repository.RepositoryService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("repository", repositoryItf);
    RepositoryServiceFcItf repositoryInternalItf = new RepositoryServiceFcItf(
            proxyForCompCtrl,
            "repository", 
            new BasicInterfaceType("repository", "org.ow2.petals.microkernel.api.system.repository.RepositoryService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("repository", repositoryInternalItf);
    intercept = null;

    EndpointDirectoryServiceFcItf endpointDirectoryItf = new EndpointDirectoryServiceFcItf(
            proxyForCompCtrl,
            "endpointDirectory", 
            new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("endpointDirectory", endpointDirectoryItf);
    EndpointDirectoryServiceFcItf endpointDirectoryInternalItf = new EndpointDirectoryServiceFcItf(
            proxyForCompCtrl,
            "endpointDirectory", 
            new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("endpointDirectory", endpointDirectoryInternalItf);
    intercept = null;

    JNDIServiceFcItf jndiItf = new JNDIServiceFcItf(
            proxyForCompCtrl,
            "jndi", 
            new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("jndi", jndiItf);
    JNDIServiceFcItf jndiInternalItf = new JNDIServiceFcItf(
            proxyForCompCtrl,
            "jndi", 
            new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("jndi", jndiInternalItf);
    intercept = null;

    // The key is systemstate in lower case, matching both type lists; a differently cased key
    // would not match the declared interface.
    SystemStateServiceFcItf systemStateItf = new SystemStateServiceFcItf(
            proxyForCompCtrl,
            "systemstate", 
            new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("systemstate", systemStateItf);
    SystemStateServiceFcItf systemStateInternalItf = new SystemStateServiceFcItf(
            proxyForCompCtrl,
            "systemstate", 
            new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("systemstate", systemStateInternalItf);
    intercept = null;

    JMXServiceFcItf jmxItf = new JMXServiceFcItf(
            proxyForCompCtrl,
            "jmx", 
            new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("jmx", jmxItf);
    JMXServiceFcItf jmxInternalItf = new JMXServiceFcItf(
            proxyForCompCtrl,
            "jmx", 
            new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("jmx", jmxInternalItf);
    intercept = null;

    // The hyphenated name mbean-name-builder is used identically as key, interface name and type
    // name.
    MBeanNameBuilderFcItf mbeanNameBuilderItf = new MBeanNameBuilderFcItf(
            proxyForCompCtrl,
            "mbean-name-builder", 
            new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", true, false, false),
            false, 
            intercept);
    ic.interfaces.put("mbean-name-builder", mbeanNameBuilderItf);
    MBeanNameBuilderFcItf mbeanNameBuilderInternalItf = new MBeanNameBuilderFcItf(
            proxyForCompCtrl,
            "mbean-name-builder", 
            new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", false, false, false),
            true, 
            intercept);
    ic.internalInterfaces.put("mbean-name-builder", mbeanNameBuilderInternalItf);

    // Called only after the type and both interface maps are filled, so the controllers are
    // initialised from the complete context.
    initFcController(ic);
    // Callers get the component interface, through which the other interfaces are obtained by
    // name.
    return proxyForCompCtrl;
  }
}
