package org.ow2.petals.microkernel.jbi.management;

import javax.jbi.management.MBeanNames;
import javax.management.ObjectName;

/**
 * Builds the names of the MBeans that the container registers.
 */
public interface MBeanNameBuilder extends MBeanNames {

    ObjectName createInstallerName(String componentName);

    ObjectName createComponentLifeCycleName(String componentName);

    ObjectName createCustomComponentMBeanName(String customName, String componentName);
}
