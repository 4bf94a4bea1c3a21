package org.ow2.petals.microkernel.jbi.management.recovery;
import bralara.generated.primitive;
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
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;
import org.ow2.petals.microkernel.extension.InstallationExtensionsManagerFcItf;
public class SystemRecoveryServiceImplFCprimitiveFC21f3e395 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),(InterfaceType)new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),(InterfaceType)new BasicInterfaceType("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),(InterfaceType)new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),(InterfaceType)new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.jbi.management.recovery.SystemRecoveryServiceImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new SystemRecoveryServiceImpl();
            return content;
        }
        catch(Throwable t){
            throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(t,null,"");
        }
    }
    public Component newFcInstance()throws InstantiationException{ 
        Object content = newFcContent();
        Component instance = newFcInstance(content);
        return instance;
    }
    public Component newFcInstance(final Object content)throws InstantiationException{ 
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),(InterfaceType)new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),(InterfaceType)new BasicInterfaceType("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),(InterfaceType)new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),(InterfaceType)new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false)});
        Object intercept = null;
        intercept = null;
        EndpointDirectoryServiceFcItf itf = new EndpointDirectoryServiceFcItf((Component)proxyForCompCtrl,"endpointDirectory",(InterfaceType)new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),false,intercept);
        ic.interfaces.put("endpointDirectory",itf);
        intercept = null;
        RouterServiceFcItf itf1 = new RouterServiceFcItf((Component)proxyForCompCtrl,"router",(InterfaceType)new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),false,intercept);
        ic.interfaces.put("router",itf1);
        intercept = null;
        RepositoryServiceFcItf itf2 = new RepositoryServiceFcItf((Component)proxyForCompCtrl,"repository",(InterfaceType)new BasicInterfaceType("repository","org.ow2.petals.microkernel.api.system.repository.RepositoryService",true,false,false),false,intercept);
        ic.interfaces.put("repository",itf2);
        intercept = null;
        SystemStateServiceFcItf itf3 = new SystemStateServiceFcItf((Component)proxyForCompCtrl,"systemstate",(InterfaceType)new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),false,intercept);
        ic.interfaces.put("systemstate",itf3);
        intercept = null;
        ContainerServiceFcItf itf4 = new ContainerServiceFcItf((Component)proxyForCompCtrl,"container",(InterfaceType)new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),false,intercept);
        ic.interfaces.put("container",itf4);
        intercept = null;
        ConfigurationServiceFcItf itf5 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf5);
        intercept = null;
        InstallationExtensionsManagerFcItf itf6 = new InstallationExtensionsManagerFcItf((Component)proxyForCompCtrl,"installationExtensionManager",(InterfaceType)new BasicInterfaceType("installationExtensionManager","org.ow2.petals.microkernel.extension.InstallationExtensionsManager",true,false,false),false,intercept);
        ic.interfaces.put("installationExtensionManager",itf6);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
