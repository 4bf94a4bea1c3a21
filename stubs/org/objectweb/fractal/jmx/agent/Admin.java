/*
 * Stand-in for the Fractal JMX agent's Admin interface (Fractal JMX is not served by any registry).
 */
package org.objectweb.fractal.jmx.agent;

/**
 * Exposes the interfaces of the Fractal components as MBeans.
 */
public interface Admin {

    void expose();
}
