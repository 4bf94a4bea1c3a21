package bralara.generated;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.loader.DynamicLoader;
import org.objectweb.fractal.julia.loader.Tree;
import org.objectweb.fractal.julia.type.BasicTypeFactoryMixin;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;

/**
 * Membrane of the primitive components: its controllers are those that Julia
 * generates for the "primitive" controller descriptor.
 */
public abstract class primitive extends MembraneInitializer {

  private static final Map<String, Class<?>> CONTEXT_CLASSES = new HashMap<String, Class<?>>();

  public InitializationContext newFcInitializationContext (final Object content)
    throws InstantiationException {
    return newFcInitializationContext("primitive");
  }

  protected static synchronized InitializationContext newFcInitializationContext (final String controllerDesc)
    throws InstantiationException {
    try {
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
      final InitializationContext ic = (InitializationContext) contextClass.newInstance();
      ic.hints = new BasicTypeFactoryMixin();
      ic.create();
      ic.internalInterfaces = new HashMap();
      return ic;
    } catch (InstantiationException e) {
      throw e;
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, null, "cannot create the " + controllerDesc + " membrane");
    }
  }
}
