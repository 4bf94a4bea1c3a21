/*
 * Stand-in for the Fractal JMX agent's AdminAttributes interface (Fractal JMX is not served by any registry).
 */
package org.objectweb.fractal.jmx.agent;

import org.objectweb.fractal.api.control.AttributeController;

/**
 * Attributes of the JMX agent.
 */
public interface AdminAttributes extends AttributeController {

    String getAddress();

    void setAddress(String address);

    String getAdminId();

    void setAdminId(String adminId);

    boolean getConnectorStarted();

    void setConnectorStarted(boolean connectorStarted);

    String getCurrencyTimeLimit();

    void setCurrencyTimeLimit(String currencyTimeLimit);

    String getItfPatterns();

    void setItfPatterns(String itfPatterns);

    String getMonitorCounterPatterns();

    void setMonitorCounterPatterns(String monitorCounterPatterns);

    String getMonitorGaugePatterns();

    void setMonitorGaugePatterns(String monitorGaugePatterns);

    String getMonitorStringPatterns();

    void setMonitorStringPatterns(String monitorStringPatterns);

    int getPort();

    void setPort(int port);

    javax.management.MBeanServer getRawMBeanServer();

    void setRawMBeanServer(javax.management.MBeanServer rawMBeanServer) throws UnsupportedOperationException;
}
