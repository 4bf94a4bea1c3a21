/*
 * Fractal factory for the remote checker client component: it creates a JMXRemoteCheckerClientImpl
 * as content and gets a primitive context that checks the content implements RemoteCheckerClient.
 * It registers the service server interface backed by that content and the jmx client interface
 * left unbound. It then runs initFcController and returns the membrane's component interface.
 */
package org.ow2.petals.microkernel.communication;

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

public class JMXRemoteCheckerClientImplFCprimitiveFCb5e2ad64 extends primitive implements Factory {

    /**
     * newFcInstance reads these by index, so service must stay first and jmx second; only jmx has
     * the client flag set.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.communication.RemoteCheckerClient", false, false, false),
        new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false) };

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
        return "org.ow2.petals.microkernel.communication.JMXRemoteCheckerClientImpl";
    }

    /**
     * Any Throwable during construction is wrapped in a ChainedInstantiationException with an
     * empty message.
     */
    public Object newFcContent() throws InstantiationException {
        try {
            return new JMXRemoteCheckerClientImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, RemoteCheckerClient.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new RemoteCheckerClientFcItf(owner, "service", TYPES[0], false, content));
        // Starts with a null implementation until the jmx client interface is bound.
        ic.interfaces.put("jmx", new JMXServiceFcItf(owner, "jmx", TYPES[1], false, null));
        // Called only after both functional interfaces are in the context.
        initFcController(ic);
        return owner;
    }
}
