/*
 * Builds the Fractal primitive component around an AtomicDeploymentServiceImpl. Its server
 * interface "service" is backed by that content, and it has one client interface, "deployment",
 * typed as DeploymentService. newFcInstance() creates the content and delegates to
 * newFcInstance(Object), which obtains the initialization context, uses its "component" entry as
 * owner of both interface objects, registers them by name and passes the context to
 * initFcController.
 */
package org.ow2.petals.microkernel.jbi.management.deployment;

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
import org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService;
import org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentServiceFcItf;
import org.ow2.petals.microkernel.api.jbi.management.DeploymentServiceFcItf;

public class AtomicDeploymentServiceImplFCprimitiveFC94ae423c extends primitive implements Factory {

    /**
     * TYPES[0] is the server interface and TYPES[1] the client one (first boolean true); both are
     * mandatory and single. The indices are used directly below, so they must match the names put
     * into the map.
     */
    private static final InterfaceType[] TYPES = {
        new BasicInterfaceType("service", "org.ow2.petals.microkernel.api.jbi.management.AtomicDeploymentService", false, false, false),
        new BasicInterfaceType("deployment", "org.ow2.petals.microkernel.api.jbi.management.DeploymentService", true, false, false) };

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
        return "org.ow2.petals.microkernel.jbi.management.deployment.AtomicDeploymentServiceImpl";
    }

    public Object newFcContent() throws InstantiationException {
        try {
            // Construction failures of any kind are wrapped in ChainedInstantiationException, the
            // only exception newFcContent declares.
            return new AtomicDeploymentServiceImpl();
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    public Component newFcInstance() throws InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(final Object content) throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(content, AtomicDeploymentService.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        ic.interfaces.put("service", new AtomicDeploymentServiceFcItf(owner, "service", TYPES[0], false, content));
        // The client interface gets a null target, unlike the server interface above, which
        // receives the content.
        ic.interfaces.put("deployment", new DeploymentServiceFcItf(owner, "deployment", TYPES[1], false, null));
        initFcController(ic);
        return owner;
    }
}
