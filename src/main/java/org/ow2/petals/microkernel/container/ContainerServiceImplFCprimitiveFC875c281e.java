package org.ow2.petals.microkernel.container;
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
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;
public class ContainerServiceImplFCprimitiveFC875c281e extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false),(InterfaceType)new BasicInterfaceType("containerController","org.ow2.petals.microkernel.container.ContainerController",true,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.container.ContainerServiceImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new ContainerServiceImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.api.container.ContainerService)) { 
            final String msg = "org.ow2.petals.microkernel.container.ContainerServiceImpl" + " should implement " + "org.ow2.petals.microkernel.api.container.ContainerService";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false),(InterfaceType)new BasicInterfaceType("containerController","org.ow2.petals.microkernel.container.ContainerController",true,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false)});
        Object intercept = null;
        intercept = content;
        ContainerServiceFcItf itf = new ContainerServiceFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.container.ContainerService",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        ContainerControllerFcItf itf1 = new ContainerControllerFcItf((Component)proxyForCompCtrl,"containerController",(InterfaceType)new BasicInterfaceType("containerController","org.ow2.petals.microkernel.container.ContainerController",true,false,false),false,intercept);
        ic.interfaces.put("containerController",itf1);
        intercept = null;
        JMXServiceFcItf itf2 = new JMXServiceFcItf((Component)proxyForCompCtrl,"jmx",(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),false,intercept);
        ic.interfaces.put("jmx",itf2);
        intercept = null;
        MBeanNameBuilderFcItf itf3 = new MBeanNameBuilderFcItf((Component)proxyForCompCtrl,"mbean-name-builder",(InterfaceType)new BasicInterfaceType("mbean-name-builder","org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder",true,false,false),false,intercept);
        ic.interfaces.put("mbean-name-builder",itf3);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
