package org.ow2.petals.microkernel.jbi.messaging.control;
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
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
public class JMXExchangeCheckerClientImplFCprimitiveFC16246b41 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient",false,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.jbi.messaging.control.JMXExchangeCheckerClientImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new JMXExchangeCheckerClientImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient)) { 
            final String msg = "org.ow2.petals.microkernel.jbi.messaging.control.JMXExchangeCheckerClientImpl" + " should implement " + "org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient",false,false,false),(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false)});
        Object intercept = null;
        intercept = content;
        ExchangeCheckerClientFcItf itf = new ExchangeCheckerClientFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        JMXServiceFcItf itf1 = new JMXServiceFcItf((Component)proxyForCompCtrl,"jmx",(InterfaceType)new BasicInterfaceType("jmx","org.ow2.petals.microkernel.api.communication.JMXService",true,false,false),false,intercept);
        ic.interfaces.put("jmx",itf1);
        intercept = null;
        ConfigurationServiceFcItf itf2 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf2);
        intercept = null;
        AdminServiceFcItf itf3 = new AdminServiceFcItf((Component)proxyForCompCtrl,"admin",(InterfaceType)new BasicInterfaceType("admin","org.ow2.petals.microkernel.api.jbi.management.AdminService",true,false,false),false,intercept);
        ic.interfaces.put("admin",itf3);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
