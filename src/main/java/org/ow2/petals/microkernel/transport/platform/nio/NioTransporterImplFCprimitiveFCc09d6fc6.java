/*
 * Assembles the TCP transporter component from a new NioTransporterImpl. The component offers two
 * server interfaces, service as a Transporter and receiver as a NioReceiver, both backed by the
 * same content object. It needs five client interfaces: transportlistener, configuration, router,
 * clientsPool and transportermonitoring. newFcInstance wraps each in its interface object, giving
 * the server ones the content as target and the client ones none, then initializes the controllers
 * and returns the component. The client names are the same ones the implementation passes to its
 * superclass and looks up, so renaming one means changing both places.
 */
package org.ow2.petals.microkernel.transport.platform.nio;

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
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.Transporter;
import org.ow2.petals.microkernel.transport.TransporterFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPoolFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoringFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiverFcItf;

public class NioTransporterImplFCprimitiveFCc09d6fc6 extends primitive implements Factory {

    /**
     * Seven entries, indexed 0 to 6 in newFcInstance; the two server entries come first, and every
     * entry is single and mandatory.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.transport.Transporter", false, false, false),
        new BasicInterfaceType("receiver", "org.ow2.petals.microkernel.transport.platform.nio.server.NioReceiver", false, false, false),
        new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", true, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
        new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false),
        new BasicInterfaceType("clientsPool", "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool", true, false, false),
        new BasicInterfaceType("transportermonitoring", "org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring", true, false, false) };

    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(TYPES);
        } catch (InstantiationException ie) {
            // Rethrown unchecked because getFcInstanceType declares no exception.
            throw new RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.transport.platform.nio.NioTransporterImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // The content has to implement both Transporter and NioReceiver, since it is the
            // target of both server interfaces.
            return new NioTransporterImpl();
        } catch (Throwable t) {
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
        // Same content object as service, so outgoing sends and incoming receives reach one
        // NioTransporterImpl.
        ic.interfaces.put("receiver", new NioReceiverFcItf(owner, "receiver", TYPES[1], false, content));
        ic.interfaces.put("transportlistener", new TransportListenerFcItf(owner, "transportlistener", TYPES[2], false, null));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[3], false, null));
        ic.interfaces.put("router", new RouterServiceFcItf(owner, "router", TYPES[4], false, null));
        // The client interface objects start without a target and must be bound before the content
        // looks them up.
        ic.interfaces.put("clientsPool", new NioClientObjectPoolFcItf(owner, "clientsPool", TYPES[5], false, null));
        ic.interfaces.put("transportermonitoring", new TcpTransporterMonitoringFcItf(owner, "transportermonitoring", TYPES[6], false, null));
        // Called last, once all seven interface objects are in the context.
        initFcController(ic);
        return owner;
    }
}
