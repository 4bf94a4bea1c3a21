/*
 * Stores the agent's administration attributes and records, for each attribute, whether its setter
 * has ever been called. Each setter writes the value and raises the matching underscore flag.
 * Getters return the raw field, so an unset attribute reads as null, 0 or false. cloneFcAttributes
 * uses the flags to copy onto another controller only the attributes that were explicitly set.
 */
package org.objectweb.fractal.jmx.agent;

import javax.management.MBeanServer;

import org.objectweb.fractal.api.control.AttributeController;
import org.objectweb.fractal.julia.control.attribute.CloneableAttributeController;

public class AdminAttributesAC
implements AdminAttributes, CloneableAttributeController {
  
  /**
   * Each attribute field is paired with an underscore-prefixed flag that becomes true on the first
   * set call and is never cleared.
   */
  private String Address;
  private boolean _Address;
  private int Port;
  private boolean _Port;
  private String MonitorStringPatterns;
  private MBeanServer RawMBeanServer;
  private boolean _RawMBeanServer;
  private String ItfPatterns;
  private boolean _ItfPatterns;
  private boolean _MonitorStringPatterns;
  private String MonitorCounterPatterns;
  private boolean _MonitorCounterPatterns;
  private String MonitorGaugePatterns;
  private boolean _MonitorGaugePatterns;
  private String CurrencyTimeLimit;
  private boolean _CurrencyTimeLimit;
  private boolean ConnectorStarted;
  private boolean _ConnectorStarted;
  private String AdminId;
  private boolean _AdminId;
  
  /**
   * Copies each flagged attribute through the target's setters. The target must implement
   * AdminAttributes, or the cast throws ClassCastException at the first flagged attribute. If
   * nothing was set, the target is not touched and keeps its own values. Example: after only
   * setPort(9000), the only call made on the target is setPort(9000).
   */
  public void cloneFcAttributes (
    final AttributeController controller)
  {
    if ( _Address ) {
      ((AdminAttributes)controller).setAddress(Address);
    }
    if ( _Port ) {
      ((AdminAttributes)controller).setPort(Port);
    }
    if ( _RawMBeanServer ) {
      ((AdminAttributes)controller).setRawMBeanServer(RawMBeanServer);
    }
    if ( _ItfPatterns ) {
      ((AdminAttributes)controller).setItfPatterns(ItfPatterns);
    }
    if ( _MonitorStringPatterns ) {
      ((AdminAttributes)controller).setMonitorStringPatterns(MonitorStringPatterns);
    }
    if ( _MonitorCounterPatterns ) {
      ((AdminAttributes)controller).setMonitorCounterPatterns(MonitorCounterPatterns);
    }
    if ( _MonitorGaugePatterns ) {
      ((AdminAttributes)controller).setMonitorGaugePatterns(MonitorGaugePatterns);
    }
    if ( _CurrencyTimeLimit ) {
      ((AdminAttributes)controller).setCurrencyTimeLimit(CurrencyTimeLimit);
    }
    if ( _ConnectorStarted ) {
      ((AdminAttributes)controller).setConnectorStarted(ConnectorStarted);
    }
    if ( _AdminId ) {
      ((AdminAttributes)controller).setAdminId(AdminId);
    }
  }
  
  public java.lang.String getItfPatterns () {
    return ItfPatterns;
  }
  
  public void setCurrencyTimeLimit (
    final java.lang.String currencyTimeLimit)
  {
    CurrencyTimeLimit = currencyTimeLimit;
    // The flag is raised even for a null value, so an explicitly set null is still copied by
    // cloneFcAttributes.
    _CurrencyTimeLimit = true;
  }
  
  public boolean getConnectorStarted () {
    return ConnectorStarted;
  }
  
  public java.lang.String getAddress () {
    return Address;
  }
  
  /**
   * The field holds the given reference, and cloneFcAttributes passes that same reference on to
   * the target.
   */
  public void setRawMBeanServer (
    final javax.management.MBeanServer rawMBeanServer)
  throws java.lang.UnsupportedOperationException {
    RawMBeanServer = rawMBeanServer;
    _RawMBeanServer = true;
  }
  
  public java.lang.String getAdminId () {
    return AdminId;
  }
  
  public void setMonitorStringPatterns (
    final java.lang.String monitorStringPatterns)
  {
    MonitorStringPatterns = monitorStringPatterns;
    _MonitorStringPatterns = true;
  }
  
  public void setAdminId (
    final java.lang.String adminId)
  {
    AdminId = adminId;
    _AdminId = true;
  }
  
  public java.lang.String getMonitorGaugePatterns () {
    return MonitorGaugePatterns;
  }
  
  /**
   * Returns 0 until setPort has been called.
   */
  public int getPort () {
    return Port;
  }
  
  public java.lang.String getMonitorStringPatterns () {
    return MonitorStringPatterns;
  }
  
  public void setMonitorGaugePatterns (
    final java.lang.String monitorGaugePatterns)
  {
    MonitorGaugePatterns = monitorGaugePatterns;
    _MonitorGaugePatterns = true;
  }
  
  public void setConnectorStarted (
    final boolean connectorStarted)
  {
    // The flag is tracked separately from the value, so an explicit false is copied too, unlike a
    // never-set attribute.
    ConnectorStarted = connectorStarted;
    _ConnectorStarted = true;
  }
  
  public java.lang.String getCurrencyTimeLimit () {
    return CurrencyTimeLimit;
  }
  
  public void setItfPatterns (
    final java.lang.String itfPatterns)
  {
    ItfPatterns = itfPatterns;
    _ItfPatterns = true;
  }
  
  public void setAddress (
    final java.lang.String address)
  {
    Address = address;
    _Address = true;
  }
  
  public javax.management.MBeanServer getRawMBeanServer () {
    return RawMBeanServer;
  }
  
  public void setPort (
    final int port)
  {
    Port = port;
    _Port = true;
  }
  
  public void setMonitorCounterPatterns (
    final java.lang.String monitorCounterPatterns)
  {
    MonitorCounterPatterns = monitorCounterPatterns;
    _MonitorCounterPatterns = true;
  }
  
  public java.lang.String getMonitorCounterPatterns () {
    return MonitorCounterPatterns;
  }
  
}
