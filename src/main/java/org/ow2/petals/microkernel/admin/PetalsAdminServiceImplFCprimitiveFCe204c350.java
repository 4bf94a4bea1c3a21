package org.ow2.petals.microkernel.admin;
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
import org.ow2.petals.microkernel.api.admin.PetalsAdminInterfaceFcItf;
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.InstallationServiceFcItf;
public class PetalsAdminServiceImplFCprimitiveFCe204c350 extends primitive implements Factory{
    public Type getFcInstanceType(){ 
        try {
            return new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",false,false,false),(InterfaceType)new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false),(InterfaceType)new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false),(InterfaceType)new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false)});
        }
        catch(InstantiationException ie){
            throw new RuntimeException(ie); 
        }
    }
    public Object getFcControllerDesc(){ 
        return "primitive";
    }
    public Object getFcContentDesc(){ 
        return "org.ow2.petals.microkernel.admin.PetalsAdminServiceImpl";
    }
    public Object newFcContent()throws InstantiationException{ 
        try {
            Object content = new PetalsAdminServiceImpl();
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
        if ((content != null) && !(content instanceof org.ow2.petals.microkernel.api.admin.PetalsAdminInterface)) { 
            final String msg = "org.ow2.petals.microkernel.admin.PetalsAdminServiceImpl" + " should implement " + "org.ow2.petals.microkernel.api.admin.PetalsAdminInterface";
            throw new InstantiationException(msg);
        }    
        final InitializationContext ic = super.newFcInitializationContext(content);
        ic.interfaces.put("/content",content);
        ic.interfaces.put("/controllerDesc", "primitive");
        ic.content = content;
        final Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
        ic.type = new BasicComponentType(new InterfaceType[]{(InterfaceType)new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),(InterfaceType)new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),(InterfaceType)new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),(InterfaceType)new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),(InterfaceType)new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",false,false,false),(InterfaceType)new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false),(InterfaceType)new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false),(InterfaceType)new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",true,false,false),(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false)});
        Object intercept = null;
        intercept = content;
        PetalsAdminInterfaceFcItf itf = new PetalsAdminInterfaceFcItf((Component)proxyForCompCtrl,"service",(InterfaceType)new BasicInterfaceType("service","org.ow2.petals.microkernel.api.admin.PetalsAdminInterface",false,false,false),false,intercept);
        ic.interfaces.put("service",itf);
        intercept = null;
        DeploymentServiceFcItf itf1 = new DeploymentServiceFcItf((Component)proxyForCompCtrl,"deployment",(InterfaceType)new BasicInterfaceType("deployment","org.ow2.petals.microkernel.api.jbi.management.DeploymentService",true,false,false),false,intercept);
        ic.interfaces.put("deployment",itf1);
        intercept = null;
        InstallationServiceFcItf itf2 = new InstallationServiceFcItf((Component)proxyForCompCtrl,"installation",(InterfaceType)new BasicInterfaceType("installation","org.ow2.petals.microkernel.api.jbi.management.InstallationService",true,false,false),false,intercept);
        ic.interfaces.put("installation",itf2);
        intercept = null;
        TopologyServiceFcItf itf3 = new TopologyServiceFcItf((Component)proxyForCompCtrl,"topology",(InterfaceType)new BasicInterfaceType("topology","org.ow2.petals.microkernel.api.communication.topology.TopologyService",true,false,false),false,intercept);
        ic.interfaces.put("topology",itf3);
        intercept = null;
        ConfigurationServiceFcItf itf4 = new ConfigurationServiceFcItf((Component)proxyForCompCtrl,"configuration",(InterfaceType)new BasicInterfaceType("configuration","org.ow2.petals.microkernel.api.configuration.ConfigurationService",true,false,false),false,intercept);
        ic.interfaces.put("configuration",itf4);
        super.initFcController(ic);
        return proxyForCompCtrl;
    }
}
