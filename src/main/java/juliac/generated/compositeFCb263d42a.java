/*
 * Builds composite components with one fixed functional type: five server interfaces and twelve
 * client interfaces. As a Factory, it gives the Julia runtime the type, the controller description
 * and the content description. newFcInstance() asks newFcContent() for content, which is always
 * null here, and passes it to newFcInstance(Object). That method fills an InitializationContext
 * obtained from the superclass: it records the content and controller description and sets a type
 * that adds six control interfaces. It then builds an external and an internal interface object
 * for each functional interface, calls initFcController and returns the context's "component"
 * interface. The interface lists in getFcInstanceType and newFcInstance(Object) must stay in step.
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
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.InstallationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;
import org.ow2.petals.microkernel.extension.InstallationExtensionsManagerFcItf;
import org.ow2.petals.microkernel.extension.PostExtensionsManagerFcItf;
import org.ow2.petals.microkernel.extension.PreExtensionsManagerFcItf;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceFcItf;

// -----------------------------------------------------------------------
// Implementation of the component factories
// -----------------------------------------------------------------------

public class compositeFCb263d42a extends composite
   implements
     Factory
{
  // -----------------------------------------------------------------------
  // Type
  // -----------------------------------------------------------------------
  
  public Type getFcInstanceType ()
  {
    // The try is needed because BasicComponentType's constructor declares the checked
    // InstantiationException, while this method declares no exception.
    try {
      // Each BasicInterfaceType takes a name, a Java signature, a client flag, an optional flag
      // and a collection flag. The first five entries are server interfaces (client false) and the
      // other twelve are client interfaces; none is optional or a collection. These 17 entries
      // must match the functional part of the type built in newFcInstance(Object), name for name
      // and flag for flag. Otherwise the reported type would disagree with the interfaces an
      // instance really has.
      return new BasicComponentType(  new InterfaceType[]{new BasicInterfaceType ("adminService","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false),
  new BasicInterfaceType ("containerService","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false),
  new BasicInterfaceType ("deploymentService","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",false,false,false),
  new BasicInterfaceType ("installationService","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false),
  new BasicInterfaceType ("atomicDeploymentService","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",false,false,false),
  new BasicInterfaceType ("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),
  new BasicInterfaceType ("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),
  new BasicInterfaceType ("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",true,false,false),
  new BasicInterfaceType ("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),
  new BasicInterfaceType ("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),
  new BasicInterfaceType ("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),
  new BasicInterfaceType ("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),
  new BasicInterfaceType ("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false),
  new BasicInterfaceType ("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false),
  new BasicInterfaceType ("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",true,false,false),
  new BasicInterfaceType ("preExtensionsManager","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false),
  new BasicInterfaceType ("postExtensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false)}
);
    } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // If the constructor rejects the interface list, its exception becomes the cause of an
      // unchecked runtime exception, so callers see the failure without a throws clause.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  // -----------------------------------------------------------------------
  // Controller description
  // -----------------------------------------------------------------------

  public Object getFcControllerDesc ()
  {
    // The same "composite" string is stored under "/controllerDesc" in newFcInstance(Object); the
    // two must be changed together.
    return "composite";
  }

  // -----------------------------------------------------------------------
  // Content description
  // -----------------------------------------------------------------------

  public Object getFcContentDesc ()
  {
    // A null content description goes with newFcContent returning null: no content class backs
    // these components.
    return null;
  }

  // -----------------------------------------------------------------------
  // Content class
  // -----------------------------------------------------------------------

  public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Because no content object is made, newFcInstance() passes null onward. The five server
    // interfaces then get null as their target, just like the client interfaces.
    return null;
  }
  
  // -----------------------------------------------------------------------
  // Instantiation methods
  // -----------------------------------------------------------------------

  public Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Creation has two steps, so a caller that already holds a content object can call
    // newFcInstance(Object) directly; this path always supplies null.
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * Returns the new component's "component" interface, not the content. Any content passed in is
   * stored in the context and used as the target of the five server interfaces only.
   */
  public Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The context comes from the superclass and must already hold a Component under "component",
    // which is read a few lines below. The interface maps and the type filled in next all belong
    // to this one context object.
    InitializationContext initContext =
      newFcInitializationContext(content);
    // Entries whose keys start with "/" hold the content and the controller description rather
    // than interface objects. None of the interface names used below starts with "/", so these
    // entries are never overwritten by the puts that follow.
    initContext.interfaces.put ("/content", content);
    initContext.interfaces.put("/controllerDesc","composite");
    // The content is kept both in the map above and in the context's own content field. A null
    // content is stored in both places without any check.
    initContext.content = content;
    // This must be read before any functional interface is built, because every one of them takes
    // this object as its owner. If the context had no "component" entry, the cast of null would
    // give null. Every interface would then get a null owner, and the method would return null.
    Component proxyForCompCtrl = (Component)initContext.interfaces.get ("component");
    // Replaces whatever type the context held. The six control interfaces come first, then the
    // same 17 functional interfaces as getFcInstanceType, 23 entries in all. Only this instance
    // type lists the control interfaces; getFcInstanceType reports the functional part alone.
    initContext.type =
        new BasicComponentType(
      new InterfaceType[]{
        new BasicInterfaceType ("component","org.objectweb.fractal.api.Component",false,false,false),
        new BasicInterfaceType ("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),
        new BasicInterfaceType ("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),
        new BasicInterfaceType ("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),
        new BasicInterfaceType ("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),
        new BasicInterfaceType ("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),
        new BasicInterfaceType ("adminService","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false),
        new BasicInterfaceType ("containerService","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false),
        new BasicInterfaceType ("deploymentService","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",false,false,false),
        new BasicInterfaceType ("installationService","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false),
        new BasicInterfaceType ("atomicDeploymentService","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",false,false,false),
        new BasicInterfaceType ("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),
        new BasicInterfaceType ("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),
        new BasicInterfaceType ("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",true,false,false),
        new BasicInterfaceType ("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),
        new BasicInterfaceType ("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),
        new BasicInterfaceType ("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),
        new BasicInterfaceType ("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),
        new BasicInterfaceType ("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false),
        new BasicInterfaceType ("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false),
        new BasicInterfaceType ("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",true,false,false),
        new BasicInterfaceType ("preExtensionsManager","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false),
        new BasicInterfaceType ("postExtensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false)}
);
    // Each server interface gets the content as its target, while each client interface below gets
    // null. intercept is reassigned before every pair, so each pair starts from a known value,
    // whatever the pair before it used.
    Object intercept = content;
    // External copy of a server interface: the client flag is false, as in the type, and the
    // boolean after the type is false. That boolean is true for the matching internal copy.
    AdminServiceFcItf adminServiceItf = new AdminServiceFcItf (proxyForCompCtrl, "adminService", 
      new BasicInterfaceType ("adminService","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false), false, intercept);
    // External copies go in the interfaces map under the same name as in the component type; the
    // interfaces map and the type must agree.
    initContext.interfaces.put ("adminService", adminServiceItf);
    // The internal copy, seen from inside the composite, flips the client flag to true: a server
    // interface offered outside is a client interface inside. Both copies share the owner, the
    // name and the target.
    AdminServiceFcItf adminServiceInternalItf = new AdminServiceFcItf (proxyForCompCtrl, "adminService", 
      new BasicInterfaceType ("adminService","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false), true, intercept);
    // Internal copies go in a separate map, so the name "adminService" can sit in both maps
    // without one entry replacing the other.
    initContext.internalInterfaces.put ("adminService", adminServiceInternalItf);
    intercept = content;
    // containerService repeats the server pattern: external copy as server, internal copy as
    // client, with the content as target in both.
    ContainerServiceFcItf containerServiceItf = new ContainerServiceFcItf (proxyForCompCtrl, "containerService", 
      new BasicInterfaceType ("containerService","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false), false, intercept);
    initContext.interfaces.put ("containerService", containerServiceItf);
    ContainerServiceFcItf containerServiceInternalItf = new ContainerServiceFcItf (proxyForCompCtrl, "containerService", 
      new BasicInterfaceType ("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false), true, intercept);
    initContext.internalInterfaces.put ("containerService", containerServiceInternalItf);
    intercept = content;
    // deploymentService follows the same server pattern; only the name, signature and wrapper
    // class differ.
    DeploymentServiceFcItf deploymentServiceItf = new DeploymentServiceFcItf (proxyForCompCtrl, "deploymentService", 
      new BasicInterfaceType ("deploymentService","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",false,false,false), false, intercept);
    initContext.interfaces.put ("deploymentService", deploymentServiceItf);
    DeploymentServiceFcItf deploymentServiceInternalItf = new DeploymentServiceFcItf (proxyForCompCtrl, "deploymentService", 
      new BasicInterfaceType ("deploymentService","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false), true, intercept);
    initContext.internalInterfaces.put ("deploymentService", deploymentServiceInternalItf);
    intercept = content;
    // installationService repeats the server pattern; its external and internal copies again
    // differ only in the client flag and the internal marker.
    InstallationServiceFcItf installationServiceItf = new InstallationServiceFcItf (proxyForCompCtrl, "installationService", 
      new BasicInterfaceType ("installationService","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false), false, intercept);
    initContext.interfaces.put ("installationService", installationServiceItf);
    InstallationServiceFcItf installationServiceInternalItf = new InstallationServiceFcItf (proxyForCompCtrl, "installationService", 
      new BasicInterfaceType ("installationService","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false), true, intercept);
    initContext.internalInterfaces.put ("installationService", installationServiceInternalItf);
    intercept = content;
    // atomicDeploymentService is the fifth and last server interface that gets the content as its
    // target.
    AtomicDeploymentServiceFcItf atomicDeploymentServiceItf = new AtomicDeploymentServiceFcItf (proxyForCompCtrl, "atomicDeploymentService", 
      new BasicInterfaceType ("atomicDeploymentService","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",false,false,false), false, intercept);
    initContext.interfaces.put ("atomicDeploymentService", atomicDeploymentServiceItf);
    AtomicDeploymentServiceFcItf atomicDeploymentServiceInternalItf = new AtomicDeploymentServiceFcItf (proxyForCompCtrl, "atomicDeploymentService", 
      new BasicInterfaceType ("atomicDeploymentService","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",true,false,false), true, intercept);
    initContext.internalInterfaces.put ("atomicDeploymentService", atomicDeploymentServiceInternalItf);
    // From here to the end every pair is a client interface, and intercept is null for all twelve,
    // whatever content was passed.
    intercept = null;
    // External copy of a client interface: the client flag is true, as in the type, and the
    // internal marker is false.
    ConfigurationServiceFcItf configurationItf = new ConfigurationServiceFcItf (proxyForCompCtrl, "configuration", 
      new BasicInterfaceType ("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false), false, intercept);
    initContext.interfaces.put ("configuration", configurationItf);
    // The internal copy flips to server (client flag false). What the composite needs from outside
    // is offered inward to the components inside it.
    ConfigurationServiceFcItf configurationInternalItf = new ConfigurationServiceFcItf (proxyForCompCtrl, "configuration", 
      new BasicInterfaceType ("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("configuration", configurationInternalItf);
    intercept = null;
    // systemstate repeats the client pattern: external copy as client, internal copy as server,
    // with a null target in both.
    SystemStateServiceFcItf systemstateItf = new SystemStateServiceFcItf (proxyForCompCtrl, "systemstate", 
      new BasicInterfaceType ("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false), false, intercept);
    initContext.interfaces.put ("systemstate", systemstateItf);
    SystemStateServiceFcItf systemstateInternalItf = new SystemStateServiceFcItf (proxyForCompCtrl, "systemstate", 
      new BasicInterfaceType ("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("systemstate", systemstateInternalItf);
    intercept = null;
    // classloader follows the same client pattern; only the name, signature and wrapper class
    // change.
    ClassLoaderServiceFcItf classloaderItf = new ClassLoaderServiceFcItf (proxyForCompCtrl, "classloader", 
      new BasicInterfaceType ("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",true,false,false), false, intercept);
    initContext.interfaces.put ("classloader", classloaderItf);
    ClassLoaderServiceFcItf classloaderInternalItf = new ClassLoaderServiceFcItf (proxyForCompCtrl, "classloader", 
      new BasicInterfaceType ("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("classloader", classloaderInternalItf);
    intercept = null;
    // repository repeats the client pattern. As with every pair, the name passed to the
    // constructor must equal the map key and the type name.
    RepositoryServiceFcItf repositoryItf = new RepositoryServiceFcItf (proxyForCompCtrl, "repository", 
      new BasicInterfaceType ("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false), false, intercept);
    initContext.interfaces.put ("repository", repositoryItf);
    RepositoryServiceFcItf repositoryInternalItf = new RepositoryServiceFcItf (proxyForCompCtrl, "repository", 
      new BasicInterfaceType ("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("repository", repositoryInternalItf);
    intercept = null;
    // jmx repeats the client pattern with a null target.
    JMXServiceFcItf jmxItf = new JMXServiceFcItf (proxyForCompCtrl, "jmx", 
      new BasicInterfaceType ("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false), false, intercept);
    initContext.interfaces.put ("jmx", jmxItf);
    JMXServiceFcItf jmxInternalItf = new JMXServiceFcItf (proxyForCompCtrl, "jmx", 
      new BasicInterfaceType ("jmx","org.ow2.petals.microkernel.api.communication.JMXService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("jmx", jmxInternalItf);
    intercept = null;
    // router repeats the client pattern; its internal copy is declared as a server interface.
    RouterServiceFcItf routerItf = new RouterServiceFcItf (proxyForCompCtrl, "router", 
      new BasicInterfaceType ("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false), false, intercept);
    initContext.interfaces.put ("router", routerItf);
    RouterServiceFcItf routerInternalItf = new RouterServiceFcItf (proxyForCompCtrl, "router", 
      new BasicInterfaceType ("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("router", routerInternalItf);
    intercept = null;
    // endpointDirectory repeats the client pattern with a null target.
    EndpointDirectoryServiceFcItf endpointDirectoryItf = new EndpointDirectoryServiceFcItf (proxyForCompCtrl, "endpointDirectory", 
      new BasicInterfaceType ("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false), false, intercept);
    initContext.interfaces.put ("endpointDirectory", endpointDirectoryItf);
    EndpointDirectoryServiceFcItf endpointDirectoryInternalItf = new EndpointDirectoryServiceFcItf (proxyForCompCtrl, "endpointDirectory", 
      new BasicInterfaceType ("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("endpointDirectory", endpointDirectoryInternalItf);
    intercept = null;
    // sharedArea repeats the client pattern. Its two copies differ only in the client flag and the
    // internal marker.
    SharedAreaServiceFcItf sharedAreaItf = new SharedAreaServiceFcItf (proxyForCompCtrl, "sharedArea", 
      new BasicInterfaceType ("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false), false, intercept);
    initContext.interfaces.put ("sharedArea", sharedAreaItf);
    SharedAreaServiceFcItf sharedAreaInternalItf = new SharedAreaServiceFcItf (proxyForCompCtrl, "sharedArea", 
      new BasicInterfaceType ("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("sharedArea", sharedAreaInternalItf);
    intercept = null;
    // The name installationExtensionManager is singular, while its wrapper class and signature use
    // the plural. Map keys and type entries must use this exact name.
    InstallationExtensionsManagerFcItf installationExtensionManagerItf = new InstallationExtensionsManagerFcItf (proxyForCompCtrl, "installationExtensionManager", 
      new BasicInterfaceType ("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false), false, intercept);
    initContext.interfaces.put ("installationExtensionManager", installationExtensionManagerItf);
    InstallationExtensionsManagerFcItf installationExtensionManagerInternalItf = new InstallationExtensionsManagerFcItf (proxyForCompCtrl, "installationExtensionManager", 
      new BasicInterfaceType ("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("installationExtensionManager", installationExtensionManagerInternalItf);
    intercept = null;
    // jndi repeats the client pattern with a null target.
    JNDIServiceFcItf jndiItf = new JNDIServiceFcItf (proxyForCompCtrl, "jndi", 
      new BasicInterfaceType ("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",true,false,false), false, intercept);
    initContext.interfaces.put ("jndi", jndiItf);
    JNDIServiceFcItf jndiInternalItf = new JNDIServiceFcItf (proxyForCompCtrl, "jndi", 
      new BasicInterfaceType ("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("jndi", jndiInternalItf);
    intercept = null;
    // preExtensionsManager repeats the client pattern, again with a null target in both copies.
    PreExtensionsManagerFcItf preExtensionsManagerItf = new PreExtensionsManagerFcItf (proxyForCompCtrl, "preExtensionsManager", 
      new BasicInterfaceType ("preExtensionsManager","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false), false, intercept);
    initContext.interfaces.put ("preExtensionsManager", preExtensionsManagerItf);
    PreExtensionsManagerFcItf preExtensionsManagerInternalItf = new PreExtensionsManagerFcItf (proxyForCompCtrl, "preExtensionsManager", 
      new BasicInterfaceType ("preExtensionsManager","org.ow2.petals.microkernel.extension.PreExtensionsManager",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("preExtensionsManager", preExtensionsManagerInternalItf);
    intercept = null;
    // postExtensionsManager is the last of the twelve client interfaces. After it, both maps hold
    // 17 functional entries each, and the interfaces map also holds the two "/"-keyed entries.
    PostExtensionsManagerFcItf postExtensionsManagerItf = new PostExtensionsManagerFcItf (proxyForCompCtrl, "postExtensionsManager", 
      new BasicInterfaceType ("postExtensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false), false, intercept);
    initContext.interfaces.put ("postExtensionsManager", postExtensionsManagerItf);
    PostExtensionsManagerFcItf postExtensionsManagerInternalItf = new PostExtensionsManagerFcItf (proxyForCompCtrl, "postExtensionsManager", 
      new BasicInterfaceType ("postExtensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",false,false,false), true, intercept);
    initContext.internalInterfaces.put ("postExtensionsManager", postExtensionsManagerInternalItf);
  // Runs only after the type, the content and both interface maps are complete, so it gets the
  // context in its final state. Adding a functional interface means adding it to both type lists
  // and creating its two copies before this call.
  initFcController(initContext);
    // Returns the same object read from "component" before the interfaces were built; the content
    // object is not what callers get back.
    return proxyForCompCtrl;
  }
}
