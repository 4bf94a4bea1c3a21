/*
 * Builds instances of the selector component. Its content is a NioSelectorAgent, and its type has
 * a single provided interface, service, of type NioSelector, with no required interfaces.
 * newFcInstance wraps the content in a NioSelectorFcItf under that name and then initializes the
 * controllers.
 */
package org.ow2.petals.microkernel.transport.platform.nio.selector;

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

public class NioSelectorAgentFCprimitiveFC4599146a extends primitive implements Factory {

    /**
     * With only this provided interface, the selector depends on no other component, unlike the
     * client pool and the server agent, which both require it.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.transport.platform.nio.selector.NioSelector", false, false, false) };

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
        return "org.ow2.petals.microkernel.transport.platform.nio.selector.NioSelectorAgent";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // Any throwable from the constructor is turned into a ChainedInstantiationException.
            return new NioSelectorAgent();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, NioSelector.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new NioSelectorFcItf(owner, "service", TYPES[0], false, content));
        // Controllers are set up only after the service interface is in the context.
        initFcController(ic);
        return owner;
    }
}
