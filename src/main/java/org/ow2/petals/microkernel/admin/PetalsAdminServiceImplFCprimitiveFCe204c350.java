/*
 * Fractal factory for the admin service component: it builds a PetalsAdminServiceImpl as content
 * and gets a primitive membrane context that checks the content implements PetalsAdminInterface.
 * It registers one server interface backed by the content plus four client interfaces left
 * unbound. After initFcController runs on the filled context, the membrane's "component" interface
 * is returned as the new component.
 */
package org.ow2.petals.microkernel.admin;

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
import org.ow2.petals.microkernel.api.admin.PetalsAdminInterface;
import org.ow2.petals.microkernel.api.admin.PetalsAdminInterfaceFcItf;
import org.ow2.petals.microkernel.api.communication.topology.TopologyServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.InstallationServiceFcItf;

public class PetalsAdminServiceImplFCprimitiveFCe204c350 extends primitive implements Factory {

    /**
     * Order matters, because newFcInstance reads these by index 0 to 4. The third argument is the
     * client flag, so only service is a server interface; none is optional or a collection.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.admin.PetalsAdminInterface", false, false, false),
        new BasicInterfaceType("deployment", "org.ow2.petals.microkernel.api.jbi.management.DeploymentService", true, false, false),
        new BasicInterfaceType("installation", "org.ow2.petals.microkernel.api.jbi.management.InstallationService", true, false, false),
        new BasicInterfaceType("topology", "org.ow2.petals.microkernel.api.communication.topology.TopologyService", true, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false) };

    /**
     * Wraps the checked exception, which this method cannot declare, in the juliac
     * RuntimeException.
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
        return "org.ow2.petals.microkernel.admin.PetalsAdminServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        // Any Throwable from the constructor, errors included, becomes a
        // ChainedInstantiationException with an empty message.
        try {
            return new PetalsAdminServiceImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        // Throws InstantiationException when non-null content does not implement
        // PetalsAdminInterface; null content passes unchecked.
        final InitializationContext ic = newFcInitializationContext(content, PetalsAdminInterface.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // Only the server interface receives the content as its implementation; the four client
        // interfaces start with null until they are bound.
        ic.interfaces.put("service", new PetalsAdminInterfaceFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("deployment", new DeploymentServiceFcItf(owner, "deployment", TYPES[1], false, null));
        ic.interfaces.put("installation", new InstallationServiceFcItf(owner, "installation", TYPES[2], false, null));
        ic.interfaces.put("topology", new TopologyServiceFcItf(owner, "topology", TYPES[3], false, null));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[4], false, null));
        // Runs only after every interface is in the context; the owner taken from the context is
        // then returned.
        initFcController(ic);
        return owner;
    }
}
