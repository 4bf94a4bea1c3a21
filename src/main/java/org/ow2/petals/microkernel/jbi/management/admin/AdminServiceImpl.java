package org.ow2.petals.microkernel.jbi.management.admin;

import javax.jbi.JBIException;
import org.ow2.petals.microkernel.api.jbi.management.AdminService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the AdminServiceImpl component.
 */
public class AdminServiceImpl extends FractalComponent implements AdminService {

    public AdminServiceImpl() {
        super("jmx", "mbean-name-builder", "containerService", "configuration", "preExtensionsMgr", "postExtensionsMgr", "sharedArea");
    }

    public boolean isExchangeWithConsumerOkayForComponent(final java.lang.String arg0, final javax.jbi.servicedesc.ServiceEndpoint arg1, final javax.jbi.messaging.MessageExchange arg2) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isExchangeWithProviderOkayForComponent(final java.lang.String arg0, final javax.jbi.servicedesc.ServiceEndpoint arg1, final javax.jbi.messaging.MessageExchange arg2) throws JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName[] getBindingComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName[] getEngineComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName[] getSystemServices() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName getComponentByName(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isEngine(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean isBinding(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName getSystemService(final java.lang.String arg0) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.MBeanServer getMBeanServer() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.jbi.management.MBeanNames getMBeanNames() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String getSystemInfo() {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
