/*
 * Builds Fractal components whose content is an InstallationServiceImpl, and describes their type
 * to callers of the factory. The type has one server interface, service, and eight client
 * interfaces: container, repository, router, deployment, systemstate, configuration,
 * installationExtensionManager and mbean-name-builder. newFcInstance() obtains new content from
 * newFcContent and forwards it to newFcInstance(Object). That overload validates the content,
 * records it together with the full control-plus-functional type, attaches an interceptor to
 * service, and creates one interface object per client name. The finished InitializationContext
 * then goes to the inherited initFcController, and the object found under component is returned as
 * the new component.
 */
package org.ow2.petals.microkernel.jbi.management.installation;

import juliac.generated.primitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.juliac.runtime.RuntimeException;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.InstallationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.InstallationServiceInterceptorLC1a2eb783;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;
import org.ow2.petals.microkernel.extension.InstallationExtensionsManagerFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;

/**
 * Acts as the factory for this component kind; the descriptor methods report primitive and the
 * InstallationServiceImpl class name without creating anything.
 */
public class InstallationServiceImplFCprimitiveFC2ff3d07 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            // The three flags are client, optional and collection, so every entry after service is
            // a mandatory, single client interface; this list of nine must match the functional
            // part of the type built in newFcInstance.
            return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false),new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),new BasicInterfaceType("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false),new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),new BasicInterfaceType("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false),new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false)});
        }
        catch(InstantiationException ie){
            // The checked InstantiationException cannot escape this method's signature, so it is
            // rethrown inside the unchecked runtime exception type.
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.jbi.management.installation.InstallationServiceImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            return new InstallationServiceImpl();
        }
        catch(Throwable t){
            // A constructor failure of any kind, including an Error, becomes a
            // ChainedInstantiationException holding the cause, with a null component and an empty
            // message.
            throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(t,null,"");
        }
    }
    public Component newFcInstance()throws InstantiationException{ 
        Object content = newFcContent();
        // The no-argument form always makes new content; callers that already hold an
        // InstallationService object can use the overload directly.
        return newFcInstance(content);
    }
    public Component newFcInstance(final Object content)throws InstantiationException{ 
        // A null content is accepted without complaint; a non-null object that does not implement
        // InstallationService stops assembly here with an InstantiationException, before any
        // context is built.
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.api.jbi.management.InstallationService)) { 
            final String msg = "org.ow2.petals.microkernel.jbi.management.installation.InstallationServiceImpl" + " should implement " + "org.ow2.petals.microkernel.api.jbi.management.InstallationService";
            throw new InstantiationException(msg);
        }    
        // The component entry read a few lines down is never put by this method, so it has to be
        // present in the context returned here.
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        // Every interface object below is created with this proxy as its owner, and the same proxy
        // is what the caller gets back.
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        // The instance type has fourteen entries: the five control interfaces first, then the nine
        // functional ones from getFcInstanceType in the same order.
        ic.type = new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false),new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),new BasicInterfaceType("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false),new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),new BasicInterfaceType("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false),new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false)});
        Object intercept = null;
        // The service interface is the only one given an interceptor; it is listed with the
        // controllers and delegates to the content, so requests on service pass through it before
        // reaching InstallationServiceImpl.
        intercept = new InstallationServiceInterceptorLC1a2eb783();
        ic.controllers.add(intercept);
        ((Interceptor)intercept).setFcItfDelegate(content);
        InstallationServiceFcItf itf = new InstallationServiceFcItf(proxyForCompCtrl,"service",new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.management.InstallationService",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);

        // Clearing the variable stops the service interceptor from being reused, so every client
        // interface object from here on is created with a null interceptor.
        intercept = null;
        ContainerServiceFcItf itf1 = new ContainerServiceFcItf(proxyForCompCtrl,"container",new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),false,intercept);
        ic.interfaces.put("container",itf1);

        intercept = null;
        RepositoryServiceFcItf itf2 = new RepositoryServiceFcItf(proxyForCompCtrl,"repository",new BasicInterfaceType("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),false,intercept);
        ic.interfaces.put("repository",itf2);

        intercept = null;
        RouterServiceFcItf itf3 = new RouterServiceFcItf(proxyForCompCtrl,"router",new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),false,intercept);
        ic.interfaces.put("router",itf3);

        intercept = null;
        // The deployment client interface uses the same DeploymentService signature that the
        // deployment component exposes as its server interface service.
        DeploymentServiceFcItf itf4 = new DeploymentServiceFcItf(proxyForCompCtrl,"deployment",new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false),false,intercept);
        ic.interfaces.put("deployment",itf4);

        intercept = null;
        SystemStateServiceFcItf itf5 = new SystemStateServiceFcItf(proxyForCompCtrl,"systemstate",new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),false,intercept);
        ic.interfaces.put("systemstate",itf5);

        intercept = null;
        ConfigurationServiceFcItf itf6 = new ConfigurationServiceFcItf(proxyForCompCtrl,"configuration",new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf6);

        intercept = null;
        InstallationExtensionsManagerFcItf itf7 = new InstallationExtensionsManagerFcItf(proxyForCompCtrl,"installationExtensionManager",new BasicInterfaceType("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false),false,intercept);
        ic.interfaces.put("installationExtensionManager",itf7);

        intercept = null;
        // The hyphenated name mbean-name-builder must match the name in both type lists exactly,
        // because interfaces are stored and looked up by that string.
        MBeanNameBuilderFcItf itf8 = new MBeanNameBuilderFcItf(proxyForCompCtrl,"mbean-name-builder",new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),false,intercept);
        ic.interfaces.put("mbean-name-builder",itf8);

        // This call comes last, so the context it receives already holds the content, the
        // fourteen-entry type, the interceptor and all nine functional interfaces.
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
