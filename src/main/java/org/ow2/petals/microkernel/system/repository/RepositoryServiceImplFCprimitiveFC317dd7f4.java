/*
 * Assembles the repository component: a server interface named service backed by a new
 * RepositoryServiceImpl, and a client interface named configuration, which that implementation
 * looks up by name when it starts. The type array fixes names, signatures and flags. newFcInstance
 * wraps the content in interface objects indexed into that array before passing them to its
 * superclass's controller set-up.
 */
package org.ow2.petals.microkernel.system.repository;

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
import org.ow2.petals.microkernel.api.system.repository.RepositoryService;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;

public class RepositoryServiceImplFCprimitiveFC317dd7f4 extends primitive implements Factory {

    /**
     * Both entries are single and mandatory; the false third flag marks service as the server
     * side, and the true one makes configuration a client interface.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.system.repository.RepositoryService", false, false, false),
        new BasicInterfaceType("configuration", "org.ow2.petals.microkernel.api.configuration.ConfigurationService", true, false, false) };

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
        return "org.ow2.petals.microkernel.system.repository.RepositoryServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            return new RepositoryServiceImpl();
        } catch (Throwable t) {
            // A failure of the constructor, even an Error, comes back as an InstantiationException
            // that carries the cause.
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, RepositoryService.class, TYPES);
        // The owner is read from the context before the interfaces are added, so each interface
        // object can name the component it belongs to.
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new RepositoryServiceFcItf(owner, "service", TYPES[0], false, content));
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[1], false, null));
        // Called only after both interfaces are in the map; the configuration one has no target
        // until a binding supplies it.
        initFcController(ic);
        return owner;
    }
}
