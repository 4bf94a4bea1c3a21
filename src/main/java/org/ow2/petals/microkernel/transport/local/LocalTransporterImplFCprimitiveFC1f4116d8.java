package org.ow2.petals.microkernel.transport.local;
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
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.TransporterFcItf;
import org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoringFcItf;
public class LocalTransporterImplFCprimitiveFC1f4116d8 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.transport.Transporter",false,false,false),(InterfaceType)new BasicInterfaceType("transportlistener","org.ow2.petals.microkernel.transport.TransportListener",true,false,false),(InterfaceType)new BasicInterfaceType("localtransportermonitoring","org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoring",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.transport.local.LocalTransporterImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new LocalTransporterImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.transport.Transporter)) { 
            final String msg = "org.ow2.petals.microkernel.transport.local.LocalTransporterImpl" + " should implement " + "org.ow2.petals.microkernel.transport.Transporter";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.transport.Transporter",false,false,false),(InterfaceType)new BasicInterfaceType("transportlistener","org.ow2.petals.microkernel.transport.TransportListener",true,false,false),(InterfaceType)new BasicInterfaceType("localtransportermonitoring","org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoring",true,false,false)});
        Object intercept = null;
        intercept = content;
        TransporterFcItf itf = new TransporterFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.transport.Transporter",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        TransportListenerFcItf itf1 = new TransportListenerFcItf((Component)proxyForCompCtrl,"transportlistener",(InterfaceType)new BasicInterfaceType("transportlistener","org.ow2.petals.microkernel.transport.TransportListener",true,false,false),false,intercept);
        ic.interfaces.put("transportlistener",itf1);
        intercept = null;
        LocalTransporterMonitoringFcItf itf2 = new LocalTransporterMonitoringFcItf((Component)proxyForCompCtrl,"localtransportermonitoring",(InterfaceType)new BasicInterfaceType("localtransportermonitoring","org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoring",true,false,false),false,intercept);
        ic.interfaces.put("localtransportermonitoring",itf2);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
