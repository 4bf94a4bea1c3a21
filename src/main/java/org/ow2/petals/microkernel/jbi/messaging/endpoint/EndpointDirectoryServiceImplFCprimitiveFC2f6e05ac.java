/*
 * Builds the Fractal primitive component that wraps an EndpointDirectoryServiceImpl, exposing it
 * through the server interface "service" and giving it client interfaces for the shared area,
 * container and configuration. newFcInstance() makes the content, then newFcInstance(Object)
 * obtains the initialization context, takes its "component" entry as owner, registers one
 * interface object per TYPES entry and calls initFcController. getFcInstanceType builds the
 * component type from the same TYPES array, so the type and the instance interfaces agree.
 */
package org.ow2.petals.microkernel.jbi.messaging.endpoint;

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
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;

public class EndpointDirectoryServiceImplFCprimitiveFC2f6e05ac extends primitive implements Factory {

    /**
     * TYPES[0] is the mandatory single server interface, and TYPES[1] to TYPES[3] are mandatory
     * single client interfaces. newFcInstance(Object) reads them by index, so the order must
     * follow the puts there.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", false, false, false),
        new BasicInterfaceType("sharedArea", "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService", true, false, false),
        new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false) };

    public Type getFcInstanceType() {
        try {
            // A new BasicComponentType is built on each call; its checked InstantiationException
            // is rethrown wrapped because the method declares none.
            return new BasicComponentType(TYPES);
        } catch (InstantiationException ie) {
            throw new RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.jbi.messaging.endpoint.EndpointDirectoryServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // Construction errors of any kind surface as ChainedInstantiationException.
            return new EndpointDirectoryServiceImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, EndpointDirectoryService.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // Only this interface object is given the content; the three client ones get null.
        ic.interfaces.put("service", new EndpointDirectoryServiceFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("sharedArea", new SharedAreaServiceFcItf(owner, "sharedArea", TYPES[1], false, null));
        ic.interfaces.put("container", new ContainerServiceFcItf(owner, "container", TYPES[2], false, null));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[3], false, null));
        // Runs after all four interface objects are in the map.
        initFcController(ic);
        return owner;
    }
}
