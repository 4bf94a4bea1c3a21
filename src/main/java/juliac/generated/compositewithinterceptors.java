package juliac.generated;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;

/**
 * Membrane of the composite components with interceptors: its controllers are those that Julia
 * generates for the "composite" controller descriptor.
 */
public abstract class compositewithinterceptors extends MembraneInitializer {

  /**
   * Ignores content and always builds the "composite" controllers. Any interceptor is added
   * afterwards by the subclass factory.
   */
  public InitializationContext newFcInitializationContext (final Object content)
    throws InstantiationException {
    return primitive.newFcInitializationContext("composite");
  }
}
