/*
 * Builds Julia initialization contexts for membranes named by a controller descriptor, generating
 * one context class per descriptor and caching it. The static method loads the bundled Julia
 * configuration, evaluates the descriptor's controller tree, has ContextClassGenerator produce a
 * class, and then makes a new context instance on every call. Generated primitive factories call
 * the three-argument overload. That overload checks the content, records it and the "primitive"
 * descriptor, and sets the component type to the five controller interfaces followed by the
 * functional ones.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.loader.DynamicLoader;
import org.objectweb.fractal.julia.loader.Tree;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.julia.type.BasicTypeFactoryMixin;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;

/**
 * Membrane of the primitive components: its controllers are those that Julia
 * generates for the "primitive" controller descriptor.
 */
public abstract class primitive extends MembraneInitializer {

  /**
   * Generated context classes keyed by controller descriptor; the map is read and written only
   * inside the static synchronized method, so a plain HashMap is enough there.
   */
  private static final Map<String, Class<?>> CONTEXT_CLASSES = new HashMap<String, Class<?>>();

  /**
   * Shared by every primitive type and always placed first; it has no content-controller, which
   * the composite type adds.
   */
  private static final List<InterfaceType> CONTROLLER_TYPES = Arrays.<InterfaceType>asList(
    new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
    new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
    new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
    new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
    new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false));

  public InitializationContext newFcInitializationContext (final Object content)
    throws InstantiationException {
    return newFcInitializationContext("primitive");
  }

  /**
   * The initialization context of a primitive component whose content must be
   * of the given type, with the controller interfaces and the given functional
   * interface types.
   */
  protected InitializationContext newFcInitializationContext (final Object content,
    final Class<?> contentType, final InterfaceType[] functionalTypes) throws InstantiationException {
    // Null content skips the check; content of a class that does not implement the required
    // interface fails here, before any context is built.
    if (content != null && !contentType.isInstance(content)) {
      throw new InstantiationException(content.getClass().getName() + " should implement " + contentType.getName());
    }
    final InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "primitive");
    ic.content = content;
    // Copies the list because Arrays.asList is fixed-size and shared, so addAll on it would throw;
    // with five functional types the result holds ten interfaces in order.
    final List<InterfaceType> types = new ArrayList<InterfaceType>(CONTROLLER_TYPES);
    types.addAll(Arrays.asList(functionalTypes));
    ic.type = new BasicComponentType(types.toArray(new InterfaceType[types.size()]));
    return ic;
  }

  protected static synchronized InitializationContext newFcInitializationContext (final String controllerDesc)
    throws InstantiationException {
    try {
      // Only the first call for a descriptor pays for class generation; later calls reuse the
      // cached class.
      Class<?> contextClass = CONTEXT_CLASSES.get(controllerDesc);
      if (contextClass == null) {
        final DynamicLoader loader = new DynamicLoader();
        final Map<String, String> config = new HashMap<String, String>();
        config.put("julia.config", "julia-bundled.cfg");
        loader.init(config);
        final Map<String, Object> context = new HashMap<String, Object>();
        context.put("attributeControllerInterface", new Tree("QUOTE"));
        context.put("interfaceName", new Tree("QUOTE"));
        final Tree controllers = loader.evalTree(loader.loadTree(controllerDesc), context);
        contextClass = loader.loadClass(new Tree(new Tree[] {
            new Tree("org.objectweb.fractal.julia.asm.ContextClassGenerator"),
            new Tree(new Tree[0]),
            new Tree(new Tree[] { controllers, new Tree(controllerDesc) }),
            new Tree("EMPTY") }), null);
        CONTEXT_CLASSES.put(controllerDesc, contextClass);
      }
      // A fresh instance per call, so each component gets its own context.
      final InitializationContext ic = (InitializationContext) contextClass.newInstance();
      ic.hints = new BasicTypeFactoryMixin();
      ic.create();
      ic.internalInterfaces = new HashMap();
      return ic;
    } catch (InstantiationException e) {
      // Exceptions other than InstantiationException, such as class loading or reflection
      // failures, are wrapped with a message naming the descriptor.
      throw e;
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, null, "cannot create the " + controllerDesc + " membrane");
    }
  }
}
