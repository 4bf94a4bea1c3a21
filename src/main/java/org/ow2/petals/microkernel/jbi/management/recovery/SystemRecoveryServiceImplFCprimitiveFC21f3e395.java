/*
 * Builds the Fractal primitive component around a SystemRecoveryServiceImpl that offers no server
 * interface. All seven entries of TYPES are client interfaces, for the endpoint directory, router,
 * repository, system state, container, configuration and installation extension manager.
 * newFcInstance() creates the content and passes it to newFcInstance(Object), which gets the
 * initialization context, takes its "component" entry as owner, puts one interface object per
 * client name into the context and calls initFcController. The content is not the target of any
 * interface object here.
 */
package org.ow2.petals.microkernel.jbi.management.recovery;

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
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;
import org.ow2.petals.microkernel.extension.InstallationExtensionsManagerFcItf;

public class SystemRecoveryServiceImplFCprimitiveFC21f3e395 extends primitive implements Factory {

    /**
     * Every entry has isClient true and isOptional false, so each of the seven is a mandatory
     * single client interface. newFcInstance(Object) uses TYPES[0] to TYPES[6] in this order, so
     * adding or moving an entry means updating the matching put.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false),
        new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false),
        new BasicInterfaceType("repository", "org.ow2.petals.microkernel.api.system.repository.RepositoryService", true, false, false),
        new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", true, false, false),
        new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
        new BasicInterfaceType("installationExtensionManager", "org.ow2.petals.microkernel.extension.InstallationExtensionsManager", true, false, false) };

    /**
     * The checked InstantiationException of BasicComponentType is rethrown wrapped, since this
     * method declares no exception.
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
        return "org.ow2.petals.microkernel.jbi.management.recovery.SystemRecoveryServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // Errors thrown while constructing the content, not only exceptions, are caught and
            // rethrown as ChainedInstantiationException.
            return new SystemRecoveryServiceImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        // Object.class takes the place that the service interface type holds in the factories that
        // have a "service" interface; this component has none.
        final InitializationContext ic = newFcInitializationContext(content, Object.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // Each client interface object starts with a null target and is paired with the TYPES
        // entry of the same name.
        ic.interfaces.put("endpointDirectory", new EndpointDirectoryServiceFcItf(owner, "endpointDirectory", TYPES[0], false, null));
        ic.interfaces.put("router", new RouterServiceFcItf(owner, "router", TYPES[1], false, null));
        ic.interfaces.put("repository", new RepositoryServiceFcItf(owner, "repository", TYPES[2], false, null));
        ic.interfaces.put("systemstate", new SystemStateServiceFcItf(owner, "systemstate", TYPES[3], false, null));
        ic.interfaces.put("container", new ContainerServiceFcItf(owner, "container", TYPES[4], false, null));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[5], false, null));
        ic.interfaces.put("installationExtensionManager", new InstallationExtensionsManagerFcItf(owner, "installationExtensionManager", TYPES[6], false, null));
        initFcController(ic);
        return owner;
    }
}
