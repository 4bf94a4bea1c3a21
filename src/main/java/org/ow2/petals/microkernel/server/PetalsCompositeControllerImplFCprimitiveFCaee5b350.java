package org.ow2.petals.microkernel.server;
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
import org.ow2.petals.microkernel.extension.PreExtensionsManagerFcItf;
public class PetalsCompositeControllerImplFCprimitiveFCaee5b350 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.server.PetalsCompositeController",false,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("preExtensionsMgr","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.server.PetalsCompositeControllerImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new PetalsCompositeControllerImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.server.PetalsCompositeController)) { 
            final String msg = "org.ow2.petals.microkernel.server.PetalsCompositeControllerImpl" + " should implement " + "org.ow2.petals.microkernel.server.PetalsCompositeController";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.server.PetalsCompositeController",false,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),(InterfaceType)new BasicInterfaceType("preExtensionsMgr","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false)});
        Object intercept = null;
        intercept = content;
        PetalsCompositeControllerFcItf itf = new PetalsCompositeControllerFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.server.PetalsCompositeController",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        ConfigurationServiceFcItf itf1 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf1);
        intercept = null;
        PreExtensionsManagerFcItf itf2 = new PreExtensionsManagerFcItf((Component)proxyForCompCtrl,"preExtensionsMgr",(InterfaceType)new BasicInterfaceType("preExtensionsMgr","org.ow2.petals.microkernel.extension.PreExtensionsManager",true,false,false),false,intercept);
        ic.interfaces.put("preExtensionsMgr",itf2);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
