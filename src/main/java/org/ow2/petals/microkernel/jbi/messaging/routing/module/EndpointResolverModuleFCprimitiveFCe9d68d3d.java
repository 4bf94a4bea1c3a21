/*
 * Builds the endpoint-resolver step as a Fractal primitive component. newFcInstance creates an
 * EndpointResolverModule and offers it as a server interface named service, with the SenderModule
 * signature. It also adds client interfaces for configuration, topology, the endpoint directory
 * and the exchange checker, then lets initFcController set the component up. That signature is the
 * one the router's sendermodule collection declares.
 */
package org.ow2.petals.microkernel.jbi.messaging.routing.module;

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
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClientFcItf;

public class EndpointResolverModuleFCprimitiveFCe9d68d3d extends primitive implements Factory {

    /**
     * Only service is a server interface. The other four are single client interfaces, none
     * optional and none a collection. newFcInstance refers to them as TYPES[0] to TYPES[4].
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.jbi.messaging.routing.module.SenderModule", false, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
        new BasicInterfaceType("topology", "org.ow2.petals.microkernel.api.communication.topology.TopologyService", true, false, false),
        new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false),
        new BasicInterfaceType("checker", "org.ow2.petals.microkernel.jbi.messaging.control.ExchangeCheckerClient", true, false, false) };

    /**
     * A failure to build the component type from TYPES surfaces as an unchecked exception, since
     * the signature allows no checked one.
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
        return "org.ow2.petals.microkernel.jbi.messaging.routing.module.EndpointResolverModule";
    }

    /**
     * Any Throwable thrown while constructing the module, errors included, is wrapped as an
     * InstantiationException.
     */
    public Object newFcContent() throws InstantiationException {
        try {
            return new EndpointResolverModule();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        // Each call makes a fresh module. The one-argument overload lets a caller supply content
        // it already holds.
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, SenderModule.class, TYPES);
        // The Component interface read from the context owns every interface created here and is
        // what the method returns.
        final Component owner = (Component) ic.interfaces.get("component");
        // Only the service interface gets the module as its implementation. The four client
        // interfaces start with null.
        ic.interfaces.put("service", new SenderModuleFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[1], false, null));
        ic.interfaces.put("topology", new TopologyServiceFcItf(owner, "topology", TYPES[2], false, null));
        ic.interfaces.put("endpointDirectory", new EndpointDirectoryServiceFcItf(owner, "endpointDirectory", TYPES[3], false, null));
        ic.interfaces.put("checker", new ExchangeCheckerClientFcItf(owner, "checker", TYPES[4], false, null));
        // The controller is initialized only after all five interfaces are in the map.
        initFcController(ic);
        return owner;
    }
}
