/*
 * A Fractal factory for a minimal extension with one client interface, "configuration", bound to
 * the configuration service. Its content records in a static list each start, together with the
 * container name that the binding gives, and each stop. newFcInstance builds the initialization
 * context, adds the configuration interface object and only then initialises the controllers.
 */
package org.ow2.petals.microkernel.extension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import juliac.generated.primitive;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.util.FractalComponent;

/** An extension that records its starts (with the container name its configuration binding gives) and stops. */
public class TestExtensionFactory extends primitive implements Factory {

    /**
     * Static, so the tests can read the events of every instance, and copy-on-write, so adds from
     * other threads are seen without locking.
     */
    static final List<String> EVENTS = new CopyOnWriteArrayList<String>();

    /**
     * Client, mandatory and single interface: the constructor flags are, in order, isClient,
     * isOptional and isCollection.
     */
    private static final InterfaceType[] TYPES = { new BasicInterfaceType("configuration",
            ConfigurationService.class.getName(), true, false, false) };

    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(TYPES);
        } catch (final InstantiationException e) {
            // getFcInstanceType declares no checked exception, so the InstantiationException from
            // BasicComponentType is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public Object getFcControllerDesc() {
        return "primitive";
    }

    public Object getFcContentDesc() {
        return Content.class.getName();
    }

    public Component newFcInstance() throws InstantiationException {
        final InitializationContext ic = newFcInitializationContext(new Content(), Content.class, TYPES);
        final Component owner = (Component) ic.interfaces.get("component");
        // The interface object for "configuration" is put in the map before initFcController, so
        // it is part of the context the controllers are initialised from.
        ic.interfaces.put("configuration", new ConfigurationServiceFcItf(owner, "configuration", TYPES[0], false, null));
        initFcController(ic);
        return owner;
    }

    /**
     * Content kept inside the component; it holds its own life-cycle state, which starts as
     * STOPPED.
     */
    public static class Content extends FractalComponent implements LifeCycleController {

        private String state = STOPPED;

        public Content() {
            // Passes the one client interface name declared in TYPES.
            super("configuration");
        }

        public String getFcState() {
            return this.state;
        }

        public void startFc() {
            this.state = STARTED;
            // Reads the container name through the binding at each start: with container "0" this
            // adds "started in 0". The interface must therefore be bound before startFc runs.
            EVENTS.add("started in " + ((ConfigurationService) lookupFc("configuration")).getContainerConfiguration().getName());
        }

        public void stopFc() {
            this.state = STOPPED;
            EVENTS.add("stopped");
        }
    }
}
