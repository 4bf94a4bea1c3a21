package org.ow2.petals.microkernel.container.lifecycle;

import org.ow2.petals.microkernel.api.container.ComponentLifeCycle;
import org.ow2.petals.microkernel.api.container.IsolatingThread;

import java.io.IOException;
import javax.jbi.JBIException;
import javax.management.ObjectName;
import javax.naming.NamingException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.jbi.component.PetalsComponentContext;
import org.ow2.petals.microkernel.api.jbi.management.Context;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the InstallerImpl component.
 */
public class InstallerImpl extends FractalComponent implements Installer {

    public InstallerImpl() {
        super("configuration", "container", "classloader", "systemstate", "router", "endpointDirectory", "jndi", "jmx", "mbean-name-builder", "admin");
    }

    public void init(final Context context) throws IOException, JBIException, NamingException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ComponentLifeCycle installInternal() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName getInstallerConfigurationMBean() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public Jbi getJBIDescriptor() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getInstallRoot() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public IsolatingThread getComponentThread() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void initBootstrap() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public ObjectName install() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getComponentName() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public PetalsComponentContext getComponentContext() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void uninstall() throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isInstalled() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.jbi.component.Component getComponent() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
