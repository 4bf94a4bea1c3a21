package org.ow2.petals.microkernel.jbi.messaging.routing;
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
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModuleFcItf;
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.TransporterFcItf;
public class RouterServiceImplFCprimitiveFC98093c7d extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",false,false,false),(InterfaceType)new BasicInterfaceType("transportlistener","org.ow2.petals.microkernel.transport.TransportListener",false,false,false),(InterfaceType)new BasicInterfaceType("transporter-local","org.ow2.petals.microkernel.transport.Transporter",true,false,false),(InterfaceType)new BasicInterfaceType("transporter-tcp","org.ow2.petals.microkernel.transport.Transporter",true,false,false),(InterfaceType)new BasicInterfaceType("sendermodule","org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModule",true,false,true),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.jbi.messaging.routing.RouterServiceImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new RouterServiceImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.api.jbi.messaging.RouterService)) { 
            final String msg = "org.ow2.petals.microkernel.jbi.messaging.routing.RouterServiceImpl" + " should implement " + "org.ow2.petals.microkernel.api.jbi.messaging.RouterService";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",false,false,false),(InterfaceType)new BasicInterfaceType("transportlistener","org.ow2.petals.microkernel.transport.TransportListener",false,false,false),(InterfaceType)new BasicInterfaceType("transporter-local","org.ow2.petals.microkernel.transport.Transporter",true,false,false),(InterfaceType)new BasicInterfaceType("transporter-tcp","org.ow2.petals.microkernel.transport.Transporter",true,false,false),(InterfaceType)new BasicInterfaceType("sendermodule","org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModule",true,false,true),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false)});
        Object intercept = null;
        intercept = content;
        RouterServiceFcItf itf = new RouterServiceFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.jbi.messaging.RouterService",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = content;
        TransportListenerFcItf itf1 = new TransportListenerFcItf((Component)proxyForCompCtrl,"transportlistener",(InterfaceType)new BasicInterfaceType("transportlistener","org.ow2.petals.microkernel.transport.TransportListener",false,false,false),false,intercept);
        ic.interfaces.put("transportlistener",itf1);
        intercept = null;
        TransporterFcItf itf2 = new TransporterFcItf((Component)proxyForCompCtrl,"transporter-local",(InterfaceType)new BasicInterfaceType("transporter-local","org.ow2.petals.microkernel.transport.Transporter",true,false,false),false,intercept);
        ic.interfaces.put("transporter-local",itf2);
        intercept = null;
        TransporterFcItf itf3 = new TransporterFcItf((Component)proxyForCompCtrl,"transporter-tcp",(InterfaceType)new BasicInterfaceType("transporter-tcp","org.ow2.petals.microkernel.transport.Transporter",true,false,false),false,intercept);
        ic.interfaces.put("transporter-tcp",itf3);
        intercept = null;
        SenderModuleFcItf itf4 = new SenderModuleFcItf((Component)proxyForCompCtrl,"sendermodule",(InterfaceType)new BasicInterfaceType("sendermodule","org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModule",true,false,true),false,intercept);
        ic.interfaces.put("/collection/sendermodule",itf4);
        intercept = null;
        ConfigurationServiceFcItf itf5 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf5);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
