/*
 * Builds the Fractal primitive component that wraps an AdminServiceImpl. It has one server
 * interface, "service", backed by the content, and seven client interfaces for JMX, MBean name
 * building, the container, configuration, the pre- and post-extension managers and the shared
 * area. newFcInstance() creates the content, then newFcInstance(Object) gets an initialization
 * context from the inherited newFcInitializationContext. It takes the context's "component" entry
 * as the owner of every interface object, fills the interface map by name, hands the context to
 * initFcController and returns the owner.
 */
package org.ow2.petals.microkernel.jbi.management.admin;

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
import org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminService;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.extension.PostExtensionsManagerFcItf;
import org.ow2.petals.microkernel.extension.PreExtensionsManagerFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;

public class AdminServiceImplFCprimitiveFCcf020843 extends primitive implements Factory {

    /**
     * Order matters: newFcInstance(Object) reads TYPES by index, so entry 0 is the server
     * interface and entries 1 to 7 are the client interfaces in the order of the puts below. For
     * each, the first boolean marks a client interface, the second false makes it mandatory and
     * the third false makes it single.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.jbi.management.AdminService", false, false, false),
        new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
        new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", true, false, false),
        new BasicInterfaceType("containerService", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
        new BasicInterfaceType("preExtensionsMgr", "org.ow2.petals.microkernel.extension.PreExtensionsManager", true, false, false),
        new BasicInterfaceType("postExtensionsMgr", "org.ow2.petals.microkernel.extension.PostExtensionsManager", true, false, false),
        new BasicInterfaceType("sharedArea", "org.ow2.petals.microkernel.api.communication.sharedarea.SharedAreaService", true, false, false) };

    public Type getFcInstanceType() {
        try {
            // BasicComponentType declares InstantiationException, but this method has no throws
            // clause, so it is rewrapped in the runtime package's exception, which must be
            // unchecked for this to compile.
            return new BasicComponentType(TYPES);
        } catch (InstantiationException ie) {
            throw new RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.jbi.management.admin.AdminServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // Any Throwable from the constructor, errors included, becomes a
            // ChainedInstantiationException with no component and an empty message.
            return new AdminServiceImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, AdminService.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // Only the server interface gets the content as its target; each client interface below
        // starts with null in that slot.
        ic.interfaces.put("service", new AdminServiceFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("jmx", new JMXServiceFcItf(owner, "jmx", TYPES[1], false, null));
        ic.interfaces.put("mbean-name-builder", new MBeanNameBuilderFcItf(owner, "mbean-name-builder", TYPES[2], false, null));
        ic.interfaces.put("containerService", new ContainerServiceFcItf(owner, "containerService", TYPES[3], false, null));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[4], false, null));
        ic.interfaces.put("preExtensionsMgr", new PreExtensionsManagerFcItf(owner, "preExtensionsMgr", TYPES[5], false, null));
        ic.interfaces.put("postExtensionsMgr", new PostExtensionsManagerFcItf(owner, "postExtensionsMgr", TYPES[6], false, null));
        ic.interfaces.put("sharedArea", new SharedAreaServiceFcItf(owner, "sharedArea", TYPES[7], false, null));
        // Called only after all eight interface objects have been put into the map under their
        // names.
        initFcController(ic);
        return owner;
    }
}
