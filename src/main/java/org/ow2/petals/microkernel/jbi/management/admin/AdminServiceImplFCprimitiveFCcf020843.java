package org.ow2.petals.microkernel.jbi.management.admin;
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
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.extension.PostExtensionsManagerFcItf;
import org.ow2.petals.microkernel.extension.PreExtensionsManagerFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;
public class AdminServiceImplFCprimitiveFCcf020843 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),(InterfaceType)new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("preExtensionsMgr","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false),(InterfaceType)new BasicInterfaceType("postExtensionsMgr","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false),(InterfaceType)new BasicInterfaceType("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.jbi.management.admin.AdminServiceImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new AdminServiceImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.api.jbi.management.AdminService)) { 
            final String msg = "org.ow2.petals.microkernel.jbi.management.admin.AdminServiceImpl" + " should implement " + "org.ow2.petals.microkernel.api.jbi.management.AdminService";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),(InterfaceType)new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("preExtensionsMgr","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false),(InterfaceType)new BasicInterfaceType("postExtensionsMgr","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false),(InterfaceType)new BasicInterfaceType("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false)});
        Object intercept = null;
        intercept = content;
        AdminServiceFcItf itf = new AdminServiceFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.management.AdminService",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        JMXServiceFcItf itf1 = new JMXServiceFcItf((Component)proxyForCompCtrl,"jmx",(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),false,intercept);
        ic.interfaces.put("jmx",itf1);
        intercept = null;
        MBeanNameBuilderFcItf itf2 = new MBeanNameBuilderFcItf((Component)proxyForCompCtrl,"mbean-name-builder",(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),false,intercept);
        ic.interfaces.put("mbean-name-builder",itf2);
        intercept = null;
        ContainerServiceFcItf itf3 = new ContainerServiceFcItf((Component)proxyForCompCtrl,"containerService",(InterfaceType)new BasicInterfaceType("containerService","org.ow2.petals.microkernel.api.container.ContainerService",true,false,false),false,intercept);
        ic.interfaces.put("containerService",itf3);
        intercept = null;
        ConfigurationServiceFcItf itf4 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf4);
        intercept = null;
        PreExtensionsManagerFcItf itf5 = new PreExtensionsManagerFcItf((Component)proxyForCompCtrl,"preExtensionsMgr",(InterfaceType)new BasicInterfaceType("preExtensionsMgr","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false),false,intercept);
        ic.interfaces.put("preExtensionsMgr",itf5);
        intercept = null;
        PostExtensionsManagerFcItf itf6 = new PostExtensionsManagerFcItf((Component)proxyForCompCtrl,"postExtensionsMgr",(InterfaceType)new BasicInterfaceType("postExtensionsMgr","org.ow2.petals.microkernel.extension.PostExtensionsManager",true,false,false),false,intercept);
        ic.interfaces.put("postExtensionsMgr",itf6);
        intercept = null;
        SharedAreaServiceFcItf itf7 = new SharedAreaServiceFcItf((Component)proxyForCompCtrl,"sharedArea",(InterfaceType)new BasicInterfaceType("sharedArea","org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService",true,false,false),false,intercept);
        ic.interfaces.put("sharedArea",itf7);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
