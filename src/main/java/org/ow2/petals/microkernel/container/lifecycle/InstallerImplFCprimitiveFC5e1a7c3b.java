package org.ow2.petals.microkernel.container.lifecycle;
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
import org.ow2.petals.microkernel.api.communication.JMXServiceFcItf;
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.container.InstallerFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceFcItf;
public class InstallerImplFCprimitiveFC5e1a7c3b extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.container.Installer",false,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),(InterfaceType)new BasicInterfaceType("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",true,false,false),(InterfaceType)new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),(InterfaceType)new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),(InterfaceType)new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),(InterfaceType)new BasicInterfaceType("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",true,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),(InterfaceType)new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.container.lifecycle.InstallerImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new InstallerImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.api.container.Installer)) { 
            final String msg = "org.ow2.petals.microkernel.container.lifecycle.InstallerImpl" + " should implement " + "org.ow2.petals.microkernel.api.container.Installer";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.container.Installer",false,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),(InterfaceType)new BasicInterfaceType("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",true,false,false),(InterfaceType)new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),(InterfaceType)new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),(InterfaceType)new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),(InterfaceType)new BasicInterfaceType("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",true,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),(InterfaceType)new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false)});
        Object intercept = null;
        intercept = content;
        InstallerFcItf itf = new InstallerFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.container.Installer",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        ConfigurationServiceFcItf itf1 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf1);
        intercept = null;
        ContainerServiceFcItf itf2 = new ContainerServiceFcItf((Component)proxyForCompCtrl,"container",(InterfaceType)new BasicInterfaceType("container","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),false,intercept);
        ic.interfaces.put("container",itf2);
        intercept = null;
        ClassLoaderServiceFcItf itf3 = new ClassLoaderServiceFcItf((Component)proxyForCompCtrl,"classloader",(InterfaceType)new BasicInterfaceType("classloader","org.ow2.petals.microkernel.system.classloader.ClassLoaderService",true,false,false),false,intercept);
        ic.interfaces.put("classloader",itf3);
        intercept = null;
        SystemStateServiceFcItf itf4 = new SystemStateServiceFcItf((Component)proxyForCompCtrl,"systemstate",(InterfaceType)new BasicInterfaceType("systemstate","org.ow2.petals.microkernel.api.system.SystemStateService",true,false,false),false,intercept);
        ic.interfaces.put("systemstate",itf4);
        intercept = null;
        RouterServiceFcItf itf5 = new RouterServiceFcItf((Component)proxyForCompCtrl,"router",(InterfaceType)new BasicInterfaceType("router","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",true,false,false),false,intercept);
        ic.interfaces.put("router",itf5);
        intercept = null;
        EndpointDirectoryServiceFcItf itf6 = new EndpointDirectoryServiceFcItf((Component)proxyForCompCtrl,"endpointDirectory",(InterfaceType)new BasicInterfaceType("endpointDirectory","org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService",true,false,false),false,intercept);
        ic.interfaces.put("endpointDirectory",itf6);
        intercept = null;
        JNDIServiceFcItf itf7 = new JNDIServiceFcItf((Component)proxyForCompCtrl,"jndi",(InterfaceType)new BasicInterfaceType("jndi","org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService",true,false,false),false,intercept);
        ic.interfaces.put("jndi",itf7);
        intercept = null;
        JMXServiceFcItf itf8 = new JMXServiceFcItf((Component)proxyForCompCtrl,"jmx",(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),false,intercept);
        ic.interfaces.put("jmx",itf8);
        intercept = null;
        MBeanNameBuilderFcItf itf9 = new MBeanNameBuilderFcItf((Component)proxyForCompCtrl,"mbean-name-builder",(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),false,intercept);
        ic.interfaces.put("mbean-name-builder",itf9);
        intercept = null;
        AdminServiceFcItf itf10 = new AdminServiceFcItf((Component)proxyForCompCtrl,"admin",(InterfaceType)new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false),false,intercept);
        ic.interfaces.put("admin",itf10);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
