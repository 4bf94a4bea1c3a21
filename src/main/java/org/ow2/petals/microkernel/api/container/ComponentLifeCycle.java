package org.ow2.petals.microkernel.api.container;

/**
 * Life cycle of an installed JBI component.
 */
public interface ComponentLifeCycle extends javax.jbi.management.ComponentLifeCycleMBean {

}
