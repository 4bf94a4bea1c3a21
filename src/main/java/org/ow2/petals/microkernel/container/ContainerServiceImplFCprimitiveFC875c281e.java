/*
 * Builds Fractal components whose content is a ContainerServiceImpl, serving ContainerService as
 * service and requiring three client interfaces: containerController, jmx and mbean-name-builder.
 * newFcInstance() creates the content via newFcContent and hands it to newFcInstance(Object). That
 * method registers four interface objects under the TYPES names, then calls initFcController on
 * the filled context. ContainerControllerImpl binds the container client interface of artefacts to
 * the service interface of the sub-component it finds under the name ContainerServiceImpl.
 */
package org.ow2.petals.microkernel.container;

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
import org.ow2.petals.microkernel.api.communication.JMXServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerService;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;

public class ContainerServiceImplFCprimitiveFC875c281e extends primitive implements Factory {

    /**
     * Indexes 0 to 3 are reused in newFcInstance. The three client entries have the client flag
     * true and are neither optional nor collections.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.container.ContainerService", false, false, false),
        new BasicInterfaceType("containerController", "org.ow2.petals.microkernel.container.ContainerController", true, false, false),
        new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
        new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", true, false, false) };

    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(TYPES);
        } catch (InstantiationException ie) {
            throw new RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.container.ContainerServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            return new ContainerServiceImpl();
        } catch (Throwable t) {
            // Any Throwable from the constructor, errors included, becomes a
            // ChainedInstantiationException with the original as cause.
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, ContainerService.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new ContainerServiceFcItf(owner, "service", TYPES[0], false, content));
        // The three client interface objects start with a null implementation. Their owner is the
        // component interface read from the context.
        ic.interfaces.put("containerController", new ContainerControllerFcItf(owner, "containerController", TYPES[1], false, null));
        ic.interfaces.put("jmx", new JMXServiceFcItf(owner, "jmx", TYPES[2], false, null));
        ic.interfaces.put("mbean-name-builder", new MBeanNameBuilderFcItf(owner, "mbean-name-builder", TYPES[3], false, null));
        initFcController(ic);
        return owner;
    }
}
