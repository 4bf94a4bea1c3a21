/*
 * Builds Fractal components whose content is an InstallerImpl. TYPES fixes the component type, and
 * getFcInstanceType wraps it in a BasicComponentType. newFcInstance gets an initialization context
 * from the primitive base, registers one interface object for each entry of TYPES and then
 * initializes the controllers. The "service" server interface forwards to the content. The ten
 * client interfaces, from "configuration" to "admin", start with no target and need a binding
 * before use. newFcInstance() creates the content through newFcContent and passes it to
 * newFcInstance(Object).
 */
package org.ow2.petals.microkernel.container.lifecycle;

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
import org.ow2.petals.microkernel.api.communication.jndi.client.JNDIServiceFcItf;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.container.ContainerServiceFcItf;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.container.InstallerFcItf;
import org.ow2.petals.microkernel.api.jbi.management.AdminServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.RouterServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.jbi.management.MBeanNameBuilderFcItf;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceFcItf;

public class InstallerImplFCprimitiveFC5e1a7c3b extends primitive implements Factory {

    /**
     * Each entry takes a name, a Java signature, a client flag, an optional flag and a collection
     * flag. Index 0 is the only server interface; the other ten are mandatory, single client
     * interfaces. newFcInstance reads the entries by position, so reordering this array means
     * renumbering every TYPES[i] there.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.container.Installer", false, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false),
        new BasicInterfaceType("container", "org.ow2.petals.microkernel.api.container.ContainerService", true, false, false),
        new BasicInterfaceType("classloader", "org.ow2.petals.microkernel.system.classloader.ClassLoaderService", true, false, false),
        new BasicInterfaceType("systemstate", "org.ow2.petals.microkernel.api.system.SystemStateService", true, false, false),
        new BasicInterfaceType("router", "org.ow2.petals.microkernel.api.jbi.messaging.RouterService", true, false, false),
        new BasicInterfaceType("endpointDirectory", "org.ow2.petals.microkernel.api.jbi.messaging.endpoint.EndpointDirectoryService", true, false, false),
        new BasicInterfaceType("jndi", "org.ow2.petals.microkernel.api.communication.jndi.client.JNDIService", true, false, false),
        new BasicInterfaceType("jmx", "org.ow2.petals.microkernel.api.communication.JMXService", true, false, false),
        new BasicInterfaceType("mbean-name-builder", "org.ow2.petals.microkernel.jbi.management.MBeanNameBuilder", true, false, false),
        new BasicInterfaceType("admin", "org.ow2.petals.microkernel.api.jbi.management.AdminService", true, false, false) };

    /**
     * Builds a new type object from TYPES on every call. The checked InstantiationException is
     * rethrown as the unchecked runtime exception because this method declares no checked
     * exception.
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

    /**
     * Names the same class that newFcContent instantiates, so the two must change together.
     */
    public Object getFcContentDesc() {
        return "org.ow2.petals.microkernel.container.lifecycle.InstallerImpl";
    }

    /**
     * Catches any Throwable from the InstallerImpl constructor, errors included. It rethrows it as
     * a ChainedInstantiationException with no component and an empty message.
     */
    public Object newFcContent() throws InstantiationException {
        try {
            return new InstallerImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        // The context's interfaces map already holds the "component" interface, which becomes the
        // owner of every interface object created below.
        final InitializationContext ic = newFcInitializationContext(content, Installer.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // Only this interface gets the content as its target, so calls on "service" reach the
        // InstallerImpl directly.
        ic.interfaces.put("service", new InstallerFcItf(owner, "service", TYPES[0], false, content));
        // Client interfaces are built with a null target and get their target only through
        // binding.
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[1], false, null));
        ic.interfaces.put("container", new ContainerServiceFcItf(owner, "container", TYPES[2], false, null));
        ic.interfaces.put("classloader", new ClassLoaderServiceFcItf(owner, "classloader", TYPES[3], false, null));
        ic.interfaces.put("systemstate", new SystemStateServiceFcItf(owner, "systemstate", TYPES[4], false, null));
        ic.interfaces.put("router", new RouterServiceFcItf(owner, "router", TYPES[5], false, null));
        ic.interfaces.put("endpointDirectory", new EndpointDirectoryServiceFcItf(owner, "endpointDirectory", TYPES[6], false, null));
        ic.interfaces.put("jndi", new JNDIServiceFcItf(owner, "jndi", TYPES[7], false, null));
        ic.interfaces.put("jmx", new JMXServiceFcItf(owner, "jmx", TYPES[8], false, null));
        // For example, this MBeanNameBuilderFcItf throws NullPointerException on each of its five
        // methods until setFcItfImpl gives it a target.
        ic.interfaces.put("mbean-name-builder", new MBeanNameBuilderFcItf(owner, "mbean-name-builder", TYPES[9], false, null));
        ic.interfaces.put("admin", new AdminServiceFcItf(owner, "admin", TYPES[10], false, null));
        // Runs only after all eleven interfaces are in the context, so controller setup sees the
        // full set next to "component".
        initFcController(ic);
        // Returns the component interface, not the content. Callers reach the InstallerImpl
        // through its "service" interface.
        return owner;
    }
}
