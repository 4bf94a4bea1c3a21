/*
 * Exposes the AdminAttributes operations as a component interface object that forwards every call
 * unchanged to a delegate held in impl. The delegate is supplied through setFcItfImpl. Each
 * forwarding method checks for the delegate first and throws NullPointerException while nothing is
 * bound. Results and exceptions from the delegate pass straight back to the caller. The
 * five-argument constructor hands owner, name, type, internal flag and interceptor to
 * BasicComponentInterface, and it is the constructor the agent factory uses.
 */
package org.objectweb.fractal.jmx.agent;

import javax.management.MBeanServer;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class AdminAttributesFcItf
extends BasicComponentInterface
implements AdminAttributes {
  
  /**
   * This is the target of every forwarded call. It stays null until setFcItfImpl is called, and
   * the null check in each method relies on that.
   */
  private AdminAttributes impl;
  
  /**
   * Passes nothing to the base class, unlike the five-argument constructor.
   */
  public AdminAttributesFcItf () {
  }
  
  public AdminAttributesFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object interceptor)
  {
    super(owner,name,type,isInternal,interceptor);
  }
  
  /**
   * Returns the current delegate, or null if none was set.
   */
  public Object getFcItfImpl () {
    return impl;
  }
  
  /**
   * The cast throws ClassCastException for a delegate that does not implement AdminAttributes.
   * Passing null unbinds the interface, so later calls throw NullPointerException again.
   */
  public void setFcItfImpl (final Object delegate) {
    impl = (AdminAttributes)delegate;
  }
  
  /**
   * The check runs before every forwarded call, so an unbound interface fails with a descriptive
   * NullPointerException rather than a bare one on impl.
   */
  public java.lang.String getItfPatterns () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getItfPatterns();
  }
  
  public void setCurrencyTimeLimit (
    final java.lang.String currencyTimeLimit) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setCurrencyTimeLimit(currencyTimeLimit);
  }
  
  public boolean getConnectorStarted () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getConnectorStarted();
  }
  
  public java.lang.String getAddress () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getAddress();
  }
  
  /**
   * The declared UnsupportedOperationException is not raised here; any such exception comes from
   * the delegate and propagates unchanged.
   */
  public void setRawMBeanServer (
    final javax.management.MBeanServer rawMBeanServer) 
  throws java.lang.UnsupportedOperationException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setRawMBeanServer(rawMBeanServer);
  }
  
  public java.lang.String getAdminId () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getAdminId();
  }
  
  public void setMonitorStringPatterns (
    final java.lang.String monitorStringPatterns) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setMonitorStringPatterns(monitorStringPatterns);
  }
  
  public void setAdminId (
    final java.lang.String adminId) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setAdminId(adminId);
  }
  
  public java.lang.String getMonitorGaugePatterns () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getMonitorGaugePatterns();
  }
  
  public int getPort () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    // The int is returned exactly as the delegate gives it, with no range check on the port.
    return impl.getPort();
  }
  
  public java.lang.String getMonitorStringPatterns () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getMonitorStringPatterns();
  }
  
  public void setMonitorGaugePatterns (
    final java.lang.String monitorGaugePatterns) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setMonitorGaugePatterns(monitorGaugePatterns);
  }
  
  /**
   * An explicit false is forwarded like any other value, and the wrapper keeps no copy of
   * attribute state.
   */
  public void setConnectorStarted (
    final boolean connectorStarted) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setConnectorStarted(connectorStarted);
  }
  
  public java.lang.String getCurrencyTimeLimit () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getCurrencyTimeLimit();
  }
  
  public void setItfPatterns (
    final java.lang.String itfPatterns) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setItfPatterns(itfPatterns);
  }
  
  /**
   * The address string is passed on as is, null included; the check above guards only impl, not
   * the argument.
   */
  public void setAddress (
    final java.lang.String address) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setAddress(address);
  }
  
  public javax.management.MBeanServer getRawMBeanServer () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getRawMBeanServer();
  }
  
  /**
   * This layer does no validation of the port value, so any int, negative included, reaches the
   * delegate.
   */
  public void setPort (
    final int port) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setPort(port);
  }
  
  public void setMonitorCounterPatterns (
    final java.lang.String monitorCounterPatterns) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    impl.setMonitorCounterPatterns(monitorCounterPatterns);
  }
  
  /**
   * Like every method here, this reads nothing locally and always asks the current delegate, so
   * rebinding impl changes what later calls return.
   */
  public java.lang.String getMonitorCounterPatterns () {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");
    }
    return impl.getMonitorCounterPatterns();
  }
  
}
