/*
 * Builds instances of the client pool component. Its type declares one provided interface,
 * service, and three required ones, configuration, selector and transportermonitoring. A
 * NioClientObjectPoolImpl is created as content, and an interface object for each name is put into
 * the initialization context before the controllers are set up. The service object is given the
 * content, while the three required ones are created with null in place of an implementation.
 */
package org.ow2.petals.microkernel.transport.platform.nio.client;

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
import org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoringFcItf;
import org.ow2.petals.microkernel.transport.platform.nio.selector.NioSelectorFcItf;

public class NioClientObjectPoolImplFCprimitiveFCef51366d extends primitive implements Factory {

    /**
     * newFcInstance picks these types by index, so TYPES[0] must stay service and the others keep
     * their positions. The third argument marks client (required) interfaces, and the two false
     * flags make each one mandatory and single.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPool", false, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
        new BasicInterfaceType("selector", "org.ow2.petals.microkernel.transport.platform.nio.selector.NioSelector", true, false, false),
        new BasicInterfaceType("transportermonitoring", "org.ow2.petals.microkernel.transport.platform.nio.monitoring.TcpTransporterMonitoring", true, false, false) };

    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(TYPES);
        } catch (InstantiationException ie) {
            // The checked InstantiationException is rewrapped as the juliac runtime's unchecked
            // RuntimeException, because getFcInstanceType declares no exception.
            throw new RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.transport.platform.nio.client.NioClientObjectPoolImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            return new NioClientObjectPoolImpl();
        } catch (Throwable t) {
            // Any throwable from the constructor, errors included, surfaces as a
            // ChainedInstantiationException.
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        // The context supplies the control interfaces; the one named component is the owner that
        // each interface object below refers to.
        final InitializationContext ic = newFcInitializationContext(content, NioClientObjectPool.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new NioClientObjectPoolFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[1], false, null));
        ic.interfaces.put("selector", new NioSelectorFcItf(owner, "selector", TYPES[2], false, null));
        ic.interfaces.put("transportermonitoring", new TcpTransporterMonitoringFcItf(owner, "transportermonitoring", TYPES[3], false, null));
        // Controllers are initialized only after all four interfaces are in the context.
        initFcController(ic);
        return owner;
    }
}
