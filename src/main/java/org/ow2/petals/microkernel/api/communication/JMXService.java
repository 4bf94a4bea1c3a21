/*
 * Hands out JMXClient connections by Petals component name, takes them back through
 * returnJMXClient, and exposes the local MBean server.
 */
package org.ow2.petals.microkernel.api.communication;

import javax.management.MBeanServer;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jmx.api.api.JMXClient;

/**
 * Fractal interface "JMXService" of the Petals container.
 */
public interface JMXService {

    void returnJMXClient(String petalsComponentName, JMXClient jmxClient) throws PetalsException;

    MBeanServer getLocalJMXServer();

    JMXClient getJMXClient(String petalsComponentName) throws PetalsException;
}
