/*
 * Sets up the local transporter component. It declares one Transporter server interface and two
 * client interfaces, one towards a TransportListener and one towards the local transporter
 * monitoring. It creates a new LocalTransporterImpl as content and builds the three interface
 * objects in newFcInstance before the controllers are initialized. Only the server interface
 * starts with a target; the two clients stay unbound until the surrounding assembly binds them.
 */
package org.ow2.petals.microkernel.transport.local;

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
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.transport.TransporterFcItf;
import org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoringFcItf;

public class LocalTransporterImplFCprimitiveFC1f4116d8 extends primitive implements Factory {

    /**
     * Three entries, used by index 0 to 2 in newFcInstance; adding one means adding its interface
     * object there as well.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.transport.Transporter", false, false, false),
        new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", true, false, false),
        new BasicInterfaceType("localtransportermonitoring", "org.ow2.petals.microkernel.transport.local.monitoring.LocalTransporterMonitoring", true, false, false) };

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
        // Names the content class, which is the same class that newFcContent instantiates.
        return "org.ow2.petals.microkernel.transport.local.LocalTransporterImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            return new LocalTransporterImpl();
        } catch (Throwable t) {
            // Wraps any Throwable, including errors raised while constructing, so callers only
            // deal with InstantiationException.
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, Transporter.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new TransporterFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("transportlistener", new TransportListenerFcItf(owner, "transportlistener", TYPES[1], false, null));
        // The listener and monitoring interfaces start without targets; calling either before
        // binding throws the NullPointerException of their interface objects.
        ic.interfaces.put("localtransportermonitoring", new LocalTransporterMonitoringFcItf(owner, "localtransportermonitoring", TYPES[2], false, null));
        initFcController(ic);
        return owner;
    }
}
