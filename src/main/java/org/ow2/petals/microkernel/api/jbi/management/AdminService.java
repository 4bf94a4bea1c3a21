/*
 * Extends the standard AdminServiceMBean with access to the MBean server and MBean names. It also
 * adds two checks, each given a component name, an endpoint and an exchange, one for the consumer
 * side and one for the provider side.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import javax.jbi.JBIException;

/**
 * JBI administration service of the container.
 */
public interface AdminService extends javax.jbi.management.AdminServiceMBean {

    boolean isExchangeWithConsumerOkayForComponent(java.lang.String componentName, javax.jbi.servicedesc.ServiceEndpoint serviceEndpoint, javax.jbi.messaging.MessageExchange messageExchange) throws JBIException;

    boolean isExchangeWithProviderOkayForComponent(java.lang.String componentName, javax.jbi.servicedesc.ServiceEndpoint serviceEndpoint, javax.jbi.messaging.MessageExchange messageExchange) throws JBIException;

    javax.management.MBeanServer getMBeanServer();

    javax.jbi.management.MBeanNames getMBeanNames();
}
