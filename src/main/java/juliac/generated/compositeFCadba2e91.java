/*
 * Builds instances of a composite component with two server interfaces for extension managers and
 * eleven client interfaces for configuration, deployment, installation, management, messaging and
 * topology services. getFcInstanceType reports the public type of those thirteen interfaces.
 * newFcInstance creates an initialization context and registers, for each of the thirteen, an
 * external reference and a dual internal reference; it then hands the context to initFcController.
 * No content object is ever created, so the no-argument newFcInstance always passes null content.
 * The returned component is the "component" entry read from the context, which is also the owner
 * given to every interface object.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.petals.microkernel.api.admin.PetalsAdminInterfaceFcItf;
import org.ow2.petals.microkernel.api.communication.JMXServiceFcItf;
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.InstallationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.extension.InstallationExtensionsManagerFcItf;
import org.ow2.petals.microkernel.extension.PostExtensionsManagerFcItf;

/**
 * Acts as the Factory for one fixed component type; newFcInitializationContext and
 * initFcController, called below, are inherited rather than defined here.
 */
public class compositeFCadba2e91 extends composite implements Factory {
  
  // --------------------------------------------------------------------------
  // Implementation of the Factory interface
  // --------------------------------------------------------------------------

  public Type getFcInstanceType () {
    // A new type object is built on each call, and its list must match the thirteen non-controller
    // entries in newFcInstance. The three booleans after each signature are the client, optional
    // and collection flags. The two extension managers are mandatory single server interfaces; the
    // other eleven are mandatory single client interfaces.
    try {
      return new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("extensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",false,false,false), 
          new BasicInterfaceType("installationExtensionsManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",false,false,false), 
          new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false), 
          new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false), 
          new BasicInterfaceType("atomicDeployment","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",true,false,false), 
          new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false), 
          new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false), 
          new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false), 
          new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false), 
          new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false), 
          new BasicInterfaceType("petalsAdmin","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",true,false,false), 
          new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",true,false,false), 
          new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false)
        }
      );
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // This method declares no checked exceptions, so the InstantiationException that
      // BasicComponentType may throw is rethrown wrapped in juliac's runtime exception instead of
      // being returned as a null type.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  /**
   * This is the same descriptor string that newFcInstance stores under "/controllerDesc"; keep the
   * two literals in step, or callers of this method and the initialized component will disagree.
   */
  public Object getFcControllerDesc () {
    return "composite";
  }

  /**
   * A composite has no content class, so there is no content descriptor to report.
   */
  public Object getFcContentDesc () {
    return null;
  }
  
  /**
   * Always null, so every component built through the no-argument newFcInstance has null content,
   * and its two server interfaces get a null intercept object.
   */
  public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException{
    // can't instantiate a composite
    return null; 
  }

  /**
   * Equivalent to calling the one-argument form with null, since newFcContent never returns
   * anything else.
   */
  public Component newFcInstance () 
    throws org.objectweb.fractal.api.factory.InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * Callers may pass their own content. It is stored under "/content", set as the context's
   * content, and used as the intercept object of the two server interfaces, while the eleven
   * client interfaces always get null regardless of what is passed.
   */
  public Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException {
    // The context comes from the inherited factory method. Its interfaces and internalInterfaces
    // maps are filled below and consumed by initFcController, so every put must happen before that
    // call.
    InitializationContext initContext = newFcInitializationContext(content);
    // Keys starting with a slash hold descriptors (the content object and the controller
    // descriptor string) in the same map as the interface objects, so they cannot clash with
    // interface names, none of which starts with a slash.
    initContext.interfaces.put("/content", content);
    initContext.interfaces.put("/controllerDesc", "composite");
    
    
      // init content
      initContext.content = content;
      
    // Read once the context exists and before any interface object is built, because each of the
    // twenty-six interface objects takes it as its owner and the method returns it. If the map has
    // no "component" entry, every owner and the result are null.
    Component proxyForCompCtrl = (Component) initContext.interfaces.get("component");
      
    // init controllers desc

    initContext.type = new BasicComponentType(
      new InterfaceType[] {
        new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), 
        new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), 
        new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), 
        new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), 
        new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), 
        new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), 
        new BasicInterfaceType("extensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",false,false,false), 
        new BasicInterfaceType("installationExtensionsManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",false,false,false), 
        new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false), 
        new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false), 
        new BasicInterfaceType("atomicDeployment","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",true,false,false), 
        new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false), 
        new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false), 
        new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false), 
        new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false), 
        new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false), 
        new BasicInterfaceType("petalsAdmin","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",true,false,false), 
        new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",true,false,false), 
        new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false)
      }
    );
    {
      // define server interfaces and their dual client interfaces
      
      Object intercept = content;
      
      // add server ref extensionsManager
      PostExtensionsManagerFcItf extensionsManagerItf = new PostExtensionsManagerFcItf(
        proxyForCompCtrl, "extensionsManager", new BasicInterfaceType("extensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",false,false,false), false, intercept);
      // The external reference goes into interfaces under the interface name. The fourth
      // constructor argument is false here and true for its internal twin; both objects share the
      // same owner, name and intercept object.
      initContext.interfaces.put("extensionsManager", extensionsManagerItf);
      // add client ref extensionsManager
      PostExtensionsManagerFcItf extensionsManagerInternalItf = new PostExtensionsManagerFcItf(
        proxyForCompCtrl, "extensionsManager", new BasicInterfaceType("extensionsManager","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false), true, intercept);
      // The internal twin's type has the client flag inverted (true here), which makes the pair
      // dual. It is stored in internalInterfaces under the same key, so the two maps hold one
      // entry each per name without overwriting each other.
      initContext.internalInterfaces.put("extensionsManager", extensionsManagerInternalItf);
             
      // Reassigned before every pair so each pair states its own intercept. Both extension
      // managers use the content, which in the no-argument path is null anyway.
      intercept = content;
      
      // add server ref installationExtensionsManager
      InstallationExtensionsManagerFcItf installationExtensionsManagerItf = new InstallationExtensionsManagerFcItf(
        proxyForCompCtrl, "installationExtensionsManager", new BasicInterfaceType("installationExtensionsManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",false,false,false), false, intercept);
      initContext.interfaces.put("installationExtensionsManager", installationExtensionsManagerItf);
      // add client ref installationExtensionsManager
      InstallationExtensionsManagerFcItf installationExtensionsManagerInternalItf = new InstallationExtensionsManagerFcItf(
        proxyForCompCtrl, "installationExtensionsManager", new BasicInterfaceType("installationExtensionsManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false), true, intercept);
      initContext.internalInterfaces.put("installationExtensionsManager", installationExtensionsManagerInternalItf);
             
      // From here on, all eleven client interfaces get a null intercept object, so none of them is
      // tied to the content, even when the caller supplied some.
      intercept = null;
      
      // add server ref configuration
      ConfigurationServiceFcItf configurationItf = new ConfigurationServiceFcItf(
        proxyForCompCtrl, "configuration", new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false), false, intercept);
      // For client interfaces the flags swap relative to the extension managers. The external
      // reference carries client flag true, and the internal twin below carries false.
      initContext.interfaces.put("configuration", configurationItf);
      // add client ref configuration
      ConfigurationServiceFcItf configurationInternalItf = new ConfigurationServiceFcItf(
        proxyForCompCtrl, "configuration", new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("configuration", configurationInternalItf);
             
      intercept = null;
      
      // add server ref deployment
      DeploymentServiceFcItf deploymentItf = new DeploymentServiceFcItf(
        proxyForCompCtrl, "deployment", new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false), false, intercept);
      // Same pattern as configuration: external client reference first, then its internal server
      // twin, both keyed by the literal interface name.
      initContext.interfaces.put("deployment", deploymentItf);
      // add client ref deployment
      DeploymentServiceFcItf deploymentInternalItf = new DeploymentServiceFcItf(
        proxyForCompCtrl, "deployment", new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("deployment", deploymentInternalItf);
             
      intercept = null;
      
      // add server ref atomicDeployment
      AtomicDeploymentServiceFcItf atomicDeploymentItf = new AtomicDeploymentServiceFcItf(
        proxyForCompCtrl, "atomicDeployment", new BasicInterfaceType("atomicDeployment","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",true,false,false), false, intercept);
      // The key must be spelled exactly as in both type lists ("atomicDeployment"), since lookups
      // go by this string and not by the Java variable name.
      initContext.interfaces.put("atomicDeployment", atomicDeploymentItf);
      // add client ref atomicDeployment
      AtomicDeploymentServiceFcItf atomicDeploymentInternalItf = new AtomicDeploymentServiceFcItf(
        proxyForCompCtrl, "atomicDeployment", new BasicInterfaceType("atomicDeployment","org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("atomicDeployment", atomicDeploymentInternalItf);
             
      intercept = null;
      
      // add server ref installation
      InstallationServiceFcItf installationItf = new InstallationServiceFcItf(
        proxyForCompCtrl, "installation", new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false), false, intercept);
      // The installation pair follows the same external-then-internal order. Reversing the order
      // would not matter for the maps, but both puts must still precede initFcController.
      initContext.interfaces.put("installation", installationItf);
      // add client ref installation
      InstallationServiceFcItf installationInternalItf = new InstallationServiceFcItf(
        proxyForCompCtrl, "installation", new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("installation", installationInternalItf);
             
      intercept = null;
      
      // add server ref jmx
      JMXServiceFcItf jmxItf = new JMXServiceFcItf(
        proxyForCompCtrl, "jmx", new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false), false, intercept);
      // The interface name here is the lowercase "jmx", matching both type lists, while the
      // wrapper class is JMXServiceFcItf.
      initContext.interfaces.put("jmx", jmxItf);
      // add client ref jmx
      JMXServiceFcItf jmxInternalItf = new JMXServiceFcItf(
        proxyForCompCtrl, "jmx", new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("jmx", jmxInternalItf);
             
      intercept = null;
      
      // add server ref systemstate
      SystemStateServiceFcItf systemStateItf = new SystemStateServiceFcItf(
        proxyForCompCtrl, "systemstate", new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false), false, intercept);
      // The variable is systemStateItf, but the registered name is the all-lowercase
      // "systemstate". Renaming the string in one place only would make the map key disagree with
      // the declared types.
      initContext.interfaces.put("systemstate", systemStateItf);
      // add client ref systemstate
      SystemStateServiceFcItf systemStateInternalItf = new SystemStateServiceFcItf(
        proxyForCompCtrl, "systemstate", new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("systemstate", systemStateInternalItf);
             
      intercept = null;
      
      // add server ref admin
      AdminServiceFcItf adminItf = new AdminServiceFcItf(
        proxyForCompCtrl, "admin", new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false), false, intercept);
      // Each wrapper receives a fresh BasicInterfaceType rather than the one in initContext.type,
      // so its name and flags must be kept identical to that entry by hand.
      initContext.interfaces.put("admin", adminItf);
      // add client ref admin
      AdminServiceFcItf adminInternalItf = new AdminServiceFcItf(
        proxyForCompCtrl, "admin", new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("admin", adminInternalItf);
             
      intercept = null;
      
      // add server ref containerService
      ContainerServiceFcItf containerServiceItf = new ContainerServiceFcItf(
        proxyForCompCtrl, "containerService", new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false), false, intercept);
      // "containerService" keeps its mixed case in all four places it appears: both type lists,
      // the map keys and the wrapper name.
      initContext.interfaces.put("containerService", containerServiceItf);
      // add client ref containerService
      ContainerServiceFcItf containerServiceInternalItf = new ContainerServiceFcItf(
        proxyForCompCtrl, "containerService", new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("containerService", containerServiceInternalItf);
             
      intercept = null;
      
      // add server ref petalsAdmin
      PetalsAdminInterfaceFcItf petalsAdminItf = new PetalsAdminInterfaceFcItf(
        proxyForCompCtrl, "petalsAdmin", new BasicInterfaceType("petalsAdmin","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",true,false,false), false, intercept);
      // This pair is built like the others, with a false fourth argument for the external
      // reference and a true one for the internal twin.
      initContext.interfaces.put("petalsAdmin", petalsAdminItf);
      // add client ref petalsAdmin
      PetalsAdminInterfaceFcItf petalsAdminInternalItf = new PetalsAdminInterfaceFcItf(
        proxyForCompCtrl, "petalsAdmin", new BasicInterfaceType("petalsAdmin","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",false,false,false), true, intercept);
      initContext.internalInterfaces.put("petalsAdmin", petalsAdminInternalItf);
             
      intercept = null;
      
      // add server ref topology
      TopologyServiceFcItf topologyItf = new TopologyServiceFcItf(
        proxyForCompCtrl, "topology", new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",true,false,false), false, intercept);
      // The topology pair is the second to last one. Each pair adds exactly one entry to
      // interfaces and one to internalInterfaces.
      initContext.interfaces.put("topology", topologyItf);
      // add client ref topology
      TopologyServiceFcItf topologyInternalItf = new TopologyServiceFcItf(
        proxyForCompCtrl, "topology", new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",false,false,false), true, intercept);
      initContext.internalInterfaces.put("topology", topologyInternalItf);
             
      intercept = null;
      
      // add server ref endpointDirectory
      EndpointDirectoryServiceFcItf endpointDirectoryItf = new EndpointDirectoryServiceFcItf(
        proxyForCompCtrl, "endpointDirectory", new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false), false, intercept);
      // This is the last external reference. After it, interfaces holds thirteen service entries
      // besides the two slash-prefixed descriptors and whatever the context already held, such as
      // "component".
      initContext.interfaces.put("endpointDirectory", endpointDirectoryItf);
      // add client ref endpointDirectory
      EndpointDirectoryServiceFcItf endpointDirectoryInternalItf = new EndpointDirectoryServiceFcItf(
        proxyForCompCtrl, "endpointDirectory", new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",false,false,false), true, intercept);
      // With this put, internalInterfaces holds all thirteen duals, so the block is complete
      // before initFcController reads the context.
      initContext.internalInterfaces.put("endpointDirectory", endpointDirectoryInternalItf);
             
    }
    
    // initialize controllers
    initFcController(initContext);
    
    // By this point initFcController has consumed the filled context. The returned reference is
    // the same "component" entry read before any interface was built, not a new object, and
    // callers reach the other interfaces through it.
    return proxyForCompCtrl;
  }
}
