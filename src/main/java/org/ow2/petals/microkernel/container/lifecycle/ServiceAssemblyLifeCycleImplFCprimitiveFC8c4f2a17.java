/*
 * Builds Fractal components whose content is a ServiceAssemblyLifeCycleImpl. Each has one
 * "service" server interface and two mandatory client interfaces, "container" and "systemstate".
 * newFcInstance() creates the content with newFcContent and passes it to newFcInstance(Object).
 * That method gets an initialization context, registers the three interface objects under their
 * names and initializes the controllers before returning the component.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import juliac.generated.primitive;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.juliac.runtime.RuntimeException;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle;
import org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycleFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;

public class ServiceAssemblyLifeCycleImplFCprimitiveFC8c4f2a17 extends primitive implements Factory {

    /**
     * Positions matter here. Index 0 is the server interface backed by the content, and indexes 1
     * and 2 are the client interfaces that newFcInstance reads as TYPES[1] and TYPES[2].
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.container.ServiceAssemblyLifeCycle", false, false, false),
        new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", true, false, false) };

    public Type getFcInstanceType() {
        try {
            // Builds a new type object on each call. Its checked exception is rethrown unchecked
            // because the method declares none.
            return new BasicComponentType(TYPES);
        } catch (InstantiationException ie) {
            throw new RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.container.lifecycle.ServiceAssemblyLifeCycleImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // Must match the class named by getFcContentDesc.
            return new ServiceAssemblyLifeCycleImpl();
        } catch (Throwable t) {
            // Any Throwable from the constructor, errors included, is chained with no component
            // and an empty message.
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, ServiceAssemblyLifeCycle.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // Only "service" gets the content as its target. The two client interfaces below get null
        // and depend on a later binding.
        ic.interfaces.put("service", new ServiceAssemblyLifeCycleFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("container", new ContainerServiceFcItf(owner, "container", TYPES[1], false, null));
        ic.interfaces.put("systemstate", new SystemStateServiceFcItf(owner, "systemstate", TYPES[2], false, null));
        // Called last, so every interface is already in the context when the controllers are set
        // up.
        initFcController(ic);
        return owner;
    }
}
