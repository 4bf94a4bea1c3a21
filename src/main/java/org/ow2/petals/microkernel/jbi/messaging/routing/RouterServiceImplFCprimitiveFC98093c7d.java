/*
 * Builds the router as a Fractal primitive component. newFcInstance creates a RouterServiceImpl
 * and makes one interface object per entry in TYPES. It then hands that set to initFcController
 * and returns the component's own Component interface. The content serves both server interfaces,
 * service and transportlistener. The two transporters, the sender-module collection and the
 * configuration are client interfaces that start with no implementation. getFcInstanceType and the
 * two descriptor methods describe the same component without creating one.
 */
package org.ow2.petals.microkernel.jbi.messaging.routing;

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
import org.ow2.petals.microkernel.api.jbi.messaging.RouterService;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModuleFcItf;
import org.ow2.petals.microkernel.transport.TransportListenerFcItf;
import org.ow2.petals.microkernel.transport.TransporterFcItf;

public class RouterServiceImplFCprimitiveFC98093c7d extends primitive implements Factory {

    /**
     * Each entry gives a name, a Java signature and then the client, optional and collection
     * flags. newFcInstance picks these entries by index, so reordering the array means changing
     * those indexes too. Only sendermodule is a collection, which lets several sender modules sit
     * behind that one name.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", false, false, false),
        new BasicInterfaceType("transportlistener", "org.ow2.petals.microkernel.transport.TransportListener", false, false, false),
        new BasicInterfaceType("transporter-local", "org.ow2.petals.microkernel.transport.Transporter", true, false, false),
        new BasicInterfaceType("transporter-tcp", "org.ow2.petals.microkernel.transport.Transporter", true, false, false),
        new BasicInterfaceType("sendermodule", "org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModule", true, false, true),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false) };

    /**
     * The method cannot throw the checked InstantiationException, so a failure to build the type
     * is rethrown unchecked.
     */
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
        return "org.ow2.petals.microkernel.jbi.messaging.routing.RouterServiceImpl";
    }

    /**
     * Any Throwable from the constructor, errors included, reaches the caller as an
     * InstantiationException.
     */
    public Object newFcContent() throws InstantiationException {
        try {
            return new RouterServiceImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        // Each call creates new content, so two calls give two independent routers.
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, RouterService.class, TYPES);
        // The initialization context already holds the component interface. It owns every
        // interface made below and is the value returned.
        final Component owner = (Component) ic.interfaces.get("component");
        // Server interfaces get the content as their implementation. The client interfaces below
        // get null until they are bound.
        ic.interfaces.put("service", new RouterServiceFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("transportlistener", new TransportListenerFcItf(owner, "transportlistener", TYPES[1], false, content));
        ic.interfaces.put("transporter-local", new TransporterFcItf(owner, "transporter-local", TYPES[2], false, null));
        ic.interfaces.put("transporter-tcp", new TransporterFcItf(owner, "transporter-tcp", TYPES[3], false, null));
        // The collection is keyed with the /collection/ prefix rather than its plain name, because
        // its type marks it as a collection.
        ic.interfaces.put("/collection/sendermodule", new SenderModuleFcItf(owner, "sendermodule", TYPES[4], false, null));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[5], false, null));
        // The controller is set up only after every interface is in the map, so it sees the
        // complete set.
        initFcController(ic);
        return owner;
    }
}
