/*
 * Builds composite component instances with one server interface, systemState, repository and
 * classloader, plus one client interface, configuration. getFcInstanceType describes these four
 * functional interfaces. newFcInstance fills an InitializationContext in a fixed order: it records
 * the content and controller descriptor, sets a full type that adds six control interfaces, and
 * registers an external and an internal interface object for each functional interface. It then
 * passes the context to initFcController. The no-argument newFcInstance takes its content from
 * newFcContent, which returns null here, so instances built that way carry null content and null
 * delegates throughout.
 */
package juliac.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.petals.microkernel.api.configuration.ConfigurationServiceFcItf;
import org.ow2.petals.microkernel.api.system.SystemStateServiceFcItf;
import org.ow2.petals.microkernel.api.system.repository.RepositoryServiceFcItf;
import org.ow2.petals.microkernel.system.classloader.ClassLoaderServiceFcItf;

/**
 * Serves as the Factory for this composite shape and calls the inherited
 * newFcInitializationContext and initFcController, in that order, inside newFcInstance.
 */
public class compositeFC1bcb06c extends composite implements Factory {

    public compositeFC1bcb06c() {
        super();
    }

    /**
     * Reports only the functional interfaces. BasicInterfaceType takes a name, a Java signature,
     * then the client, optional and collection flags. So configuration is the single client
     * interface here, and none of the four is optional or a collection.
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(new InterfaceType[] {
                    new BasicInterfaceType(
                            "systemState",
                            "org.ow2.petals.microkernel.api.system.SystemStateService",
                            false,
                            false,
                            false),
                    new BasicInterfaceType(
                            "repository",
                            "org.ow2.petals.microkernel.api.system.repository.RepositoryService",
                            false,
                            false,
                            false),
                    new BasicInterfaceType(
                            "classloader",
                            "org.ow2.petals.microkernel.system.classloader.ClassLoaderService",
                            false,
                            false,
                            false),
                    new BasicInterfaceType(
                            "configuration",
                            "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                            true,
                            false,
                            false)
            });
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            // The BasicComponentType constructor declares InstantiationException, which this
            // method cannot throw, so the exception is wrapped in an unchecked runtime exception.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
        }
    }

    /**
     * This is the same string that newFcInstance stores under the /controllerDesc key.
     */
    public Object getFcControllerDesc() {
        return "composite";
    }

    /**
     * No content class is described, which matches newFcContent returning null.
     */
    public Object getFcContentDesc() {
        return null;
    }

    /**
     * Returning null means a composite created through newFcInstance() has no content object of
     * its own.
     */
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        return null;
    }

    /**
     * Example: newFcContent gives null, so /content maps to null and every intercept passed to the
     * interface objects below is null.
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    public Component newFcInstance(final Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // The context has to exist before anything else, because the component proxy is read from
        // its interfaces map a few lines later.
        InitializationContext ic = newFcInitializationContext(content);
        // Keys starting with a slash hold the content and the controller descriptor in the same
        // map as the interface entries.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "composite");
        ic.content = content;
        // This proxy is passed as owner to every interface object built below, and it is the value
        // the method returns.
        Component proxyForCompCtrl = (Component) ic.interfaces.get("component");
        // The full type lists the six control interfaces first, then repeats the four functional
        // interfaces from getFcInstanceType with the same names and flags, for ten entries in all.
        ic.type = new BasicComponentType(new InterfaceType[] {
                new BasicInterfaceType(
                        "component",
                        "org.objectweb.fractal.api.Component",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "binding-controller",
                        "org.objectweb.fractal.api.control.BindingController",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "content-controller",
                        "org.objectweb.fractal.api.control.ContentController",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "super-controller",
                        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "lifecycle-controller",
                        "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "name-controller",
                        "org.objectweb.fractal.api.control.NameController",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "systemState",
                        "org.ow2.petals.microkernel.api.system.SystemStateService",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "repository",
                        "org.ow2.petals.microkernel.api.system.repository.RepositoryService",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "classloader",
                        "org.ow2.petals.microkernel.system.classloader.ClassLoaderService",
                        false,
                        false,
                        false),
                new BasicInterfaceType(
                        "configuration",
                        "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                        true,
                        false,
                        false)
        });
        // Server interfaces receive the content as their delegate. intercept is assigned again
        // before each pair of interface objects, so every pair gets the value chosen for it.
        java.lang.Object intercept = content;
        // The external copy uses the server type, with the client flag false, and passes false as
        // its fourth argument.
        ic.interfaces.put(
            "systemState",
            new SystemStateServiceFcItf(
                    proxyForCompCtrl,
                    "systemState",
                    new BasicInterfaceType(
                            "systemState",
                            "org.ow2.petals.microkernel.api.system.SystemStateService",
                            false,
                            false,
                            false),
                    false,
                    intercept));
        // The internal copy flips the client flag to true, giving the complementary view from
        // inside the composite, and passes true. Both copies share the same owner, name and
        // delegate.
        ic.internalInterfaces.put(
            "systemState",
            new SystemStateServiceFcItf(
                    proxyForCompCtrl,
                    "systemState",
                    new BasicInterfaceType(
                            "systemState",
                            "org.ow2.petals.microkernel.api.system.SystemStateService",
                            true,
                            false,
                            false),
                    true,
                    intercept));
        // The repository pair follows the same pattern as systemState: it delegates to content,
        // external as a server and internal as a client.
        intercept = content;
        ic.interfaces.put(
            "repository",
            new RepositoryServiceFcItf(
                    proxyForCompCtrl,
                    "repository",
                    new BasicInterfaceType(
                            "repository",
                            "org.ow2.petals.microkernel.api.system.repository.RepositoryService",
                            false,
                            false,
                            false),
                    false,
                    intercept));
        ic.internalInterfaces.put(
            "repository",
            new RepositoryServiceFcItf(
                    proxyForCompCtrl,
                    "repository",
                    new BasicInterfaceType(
                            "repository",
                            "org.ow2.petals.microkernel.api.system.repository.RepositoryService",
                            true,
                            false,
                            false),
                    true,
                    intercept));
        // The classloader pair also delegates to content and uses the same external/internal flag
        // pattern.
        intercept = content;
        ic.interfaces.put(
            "classloader",
            new ClassLoaderServiceFcItf(
                    proxyForCompCtrl,
                    "classloader",
                    new BasicInterfaceType(
                            "classloader",
                            "org.ow2.petals.microkernel.system.classloader.ClassLoaderService",
                            false,
                            false,
                            false),
                    false,
                    intercept));
        ic.internalInterfaces.put(
            "classloader",
            new ClassLoaderServiceFcItf(
                    proxyForCompCtrl,
                    "classloader",
                    new BasicInterfaceType(
                            "classloader",
                            "org.ow2.petals.microkernel.system.classloader.ClassLoaderService",
                            true,
                            false,
                            false),
                    true,
                    intercept));
        // configuration is a client interface, so it gets no delegate: intercept is null whatever
        // the content is.
        intercept = null;
        ic.interfaces.put(
            "configuration",
            new ConfigurationServiceFcItf(
                    proxyForCompCtrl,
                    "configuration",
                    new BasicInterfaceType(
                            "configuration",
                            "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                            true,
                            false,
                            false),
                    false,
                    intercept));
        // Here the flip runs the other way: the external copy is a client and the internal copy is
        // typed as a server.
        ic.internalInterfaces.put(
            "configuration",
            new ConfigurationServiceFcItf(
                    proxyForCompCtrl,
                    "configuration",
                    new BasicInterfaceType(
                            "configuration",
                            "org.ow2.petals.microkernel.api.configuration.ConfigurationService",
                            false,
                            false,
                            false),
                    true,
                    intercept));
        // This runs only after the type, the content and all eight interface entries are in the
        // context, so initFcController receives the complete set.
        initFcController(ic);
        return proxyForCompCtrl;
    }
}
