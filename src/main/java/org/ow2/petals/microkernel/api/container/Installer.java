/*
 * Declares the container's installer for one JBI component. It adds to the standard InstallerMBean
 * the steps to initialize the installer with a Context, to install or recover the component into a
 * ComponentLifeCycle, and to reach the component's descriptor, thread, context and instance.
 */
package org.ow2.petals.microkernel.api.container;

import java.io.IOException;
import javax.jbi.JBIException;
import javax.naming.NamingException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.management.Context;

/**
 * Installer of a JBI component.
 */
public interface Installer extends javax.jbi.management.InstallerMBean {

    void init(Context context) throws IOException, JBIException, NamingException;

    ComponentLifeCycle installInternal() throws JBIException;

    ComponentLifeCycle recoverInternal(Context context) throws JBIException;

    Jbi getJBIDescriptor();

    /**
     * ServiceUnitLifeCycle runs every service unit step through this thread.
     */
    IsolatingThread getComponentThread();

    void initBootstrap() throws JBIException;

    String getComponentName();

    PetalsComponentContext getComponentContext();

    javax.jbi.component.Component getComponent();
}
