/*
 * Forwards every InstallationService call made through this Fractal component interface to
 * whatever implementation object is bound to it. The binding lives in the impl field, which
 * setFcItfImpl assigns and getFcItfImpl returns. Until an object is bound, each forwarding method
 * throws NullPointerException before doing anything else. Once bound, each method passes its
 * arguments through unchanged and returns the bound object's result, so results, exceptions and
 * side effects all come from that object.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import javax.management.ObjectName;

import org.ow2.petals.microkernel.api.container.Installer;

/**
 * Client interface 'InstallationService' bound to 'InstallationService'. 
 */
public class InstallationServiceFcItf
  extends org.objectweb.fractal.julia.BasicComponentInterface
  implements org.ow2.petals.microkernel.api.jbi.management.InstallationService
{
  
  /**
   * Target of every forwarded call; stays null until setFcItfImpl binds an object, and every
   * forwarding method checks it first.
   */
  private org.ow2.petals.microkernel.api.jbi.management.InstallationService impl;
  
  /**
   * Leaves both the superclass state and impl unset, so a caller must bind an object through
   * setFcItfImpl before using any service method.
   */
  public InstallationServiceFcItf () {}
  
  
  /**
   * The impl argument goes only to the superclass constructor; this class itself assigns its own
   * impl field only in setFcItfImpl.
   */
  public InstallationServiceFcItf (
    org.objectweb.fractal.api.Component owner,
    String name,
    org.objectweb.fractal.api.Type type,
    boolean isInternal,
    Object impl)
  {
    super(
      owner,
      name,
      type,
      isInternal,
      impl);
  }


  /**
   * Returns the implementation object of the interface. 
   */
  public Object getFcItfImpl () {
    // Returns the field as typed InstallationService, or null when nothing is bound.
    return impl;
  }
  
  
  /**
   * Sets the implementation object of the interface. 
   */
  public void setFcItfImpl (Object o) {
    // The cast throws ClassCastException for an object that is not an InstallationService; passing
    // null succeeds and unbinds, so later calls fail with NullPointerException again.
    impl = (org.ow2.petals.microkernel.api.jbi.management.InstallationService) o;
  }
  
  // Generated Methods
  
  /**
   * Unloads the specified installer.
   * @see InstallationService#unloadInstaller
   */
  public boolean unloadInstaller (java.lang.String jmxName,
    boolean cleanUp)
  {
    // Same guard as in every forwarding method: an unbound interface fails fast with a descriptive
    // NullPointerException instead of a bare one thrown by the call below.
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // jmxName and cleanUp are passed through in order; the boolean result comes from the bound
    // object.
    return impl.unloadInstaller(jmxName,
      cleanUp);
  }
  
  
  /**
   * Uninstall the specified shared library.
   * @see InstallationService#uninstallSharedLibrary
   */
  public boolean uninstallSharedLibrary (java.lang.String libName,
    java.lang.String version)
  {
    // Guard for the two-argument overload, which takes a library name plus a version; the
    // one-argument overload further down takes only the name.
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Arguments keep their order, library name first, then version.
    return impl.uninstallSharedLibrary(libName,
      version);
  }
  
  
  /**
   * Uninstalls all shared libraries.
   * @see InstallationService#uninstallAllSharedLibraries
   */
  public java.lang.String[] uninstallAllSharedLibraries ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // The returned array is the bound object's own, passed back unchanged, and may be null if that
    // object returns null.
    return impl.uninstallAllSharedLibraries();
  }
  
  
  /**
   * Shutdown all components.
   * @see InstallationService#shutdownAllComponents
   */
  public java.lang.String[] shutdownAllComponents ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Declares no checked exceptions, so only unchecked failures from the bound object can escape
    // here.
    return impl.shutdownAllComponents();
  }
  
  
  /**
   * Installs a Shared Library.
   * @see InstallationService#installSharedLibrary
   */
  public java.lang.String installSharedLibrary (java.lang.String slArchive)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Takes the archive location as a string and returns whatever string the bound object
    // produces.
    return impl.installSharedLibrary(slArchive);
  }
  
  
  /**
   * Starts all components.
   * @see InstallationService#startAllComponents
   */
  public java.lang.String[] startAllComponents ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Forwards with no arguments and returns the bound object's array as is.
    return impl.startAllComponents();
  }
  
  
  /**
   * Start a loaded component.
   * @see InstallationService#startComponent
   */
  public boolean startComponent (java.lang.String compName)
    throws javax.jbi.JBIException
  {
    // Null check comes before delegation, so an unbound interface throws NullPointerException
    // rather than the declared JBIException.
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // A JBIException thrown by the bound object propagates to the caller unchanged.
    return impl.startComponent(compName);
  }
  
  
  /**
   * Loads a new installer if existing.
   * @see InstallationService#loadNewInstallerInternal
   */
  public org.ow2.petals.microkernel.api.container.Installer loadNewInstallerInternal (java.lang.String installerArchive)
    throws javax.jbi.JBIException, java.net.MalformedURLException
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Unlike loadNewInstaller, this variant returns an Installer object rather than an ObjectName
    // and may also throw MalformedURLException, both from the bound object.
    return impl.loadNewInstallerInternal(installerArchive);
  }
  
  
  /**
   * Unloads the specified installer.
   * @see InstallationService#forceUnloadInstaller
   */
  public boolean forceUnloadInstaller (java.lang.String jmxName)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Takes no cleanUp flag, unlike unloadInstaller; only the name is forwarded.
    return impl.forceUnloadInstaller(jmxName);
  }
  
  
  /**
   * Stop component.
   * @see InstallationService#stopComponent
   */
  public boolean stopComponent (java.lang.String compName)
    throws javax.jbi.JBIException
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Result and any JBIException come straight from the bound object.
    return impl.stopComponent(compName);
  }
  
  
  /**
   * Get installed components which refer to a shared library.
   * @see InstallationService#getInstalledComponentsForSharedLibrary
   */
  public java.lang.String[] getInstalledComponentsForSharedLibrary (java.lang.String libName,
    java.lang.String version)
    throws java.lang.Exception
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Declares plain Exception, so callers must handle any checked exception the bound object
    // throws here.
    return impl.getInstalledComponentsForSharedLibrary(libName,
      version);
  }
  
  
  /**
   * Gets all Shared Libraries.
   * @see InstallationService#getInstalledSharedLibraries
   */
  public java.lang.String[][] getInstalledSharedLibraries ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // The only method here that returns a two-dimensional array; its shape is whatever the bound
    // object produces.
    return impl.getInstalledSharedLibraries();
  }
  
  
  /**
   * Unloads all installers.
   * @see InstallationService#unloadAllInstallers
   */
  public java.lang.String[] unloadAllInstallers (boolean cleanUp)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // The cleanUp flag is forwarded unchanged to the bound object.
    return impl.unloadAllInstallers(cleanUp);
  }
  
  
  /**
   * Uninstall all No more used Components.
   * @see InstallationService#uninstallAllNoMoreUsedComponents
   */
  public java.lang.String[] uninstallAllNoMoreUsedComponents ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Forwards with no arguments; the returned names come from the bound object.
    return impl.uninstallAllNoMoreUsedComponents();
  }
  
  
  /**
   * Uninstall All Components.
   * @see InstallationService#uninstallAllComponents
   */
  public java.lang.String[] uninstallAllComponents ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Same pass-through as the other bulk operations, with no arguments.
    return impl.uninstallAllComponents();
  }
  
  
  /**
   * Uninstalls the specified component.
   * @see InstallationService#uninstallComponent
   */
  public boolean uninstallComponent (java.lang.String jmxName)
    throws javax.jbi.JBIException
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Takes a JMX name string, not a component name, and forwards it as is.
    return impl.uninstallComponent(jmxName);
  }
  
  
  /**
   * Gets all installers.
   * @see InstallationService#getInstallers
   */
  public java.lang.String[] getInstallers ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Returns the bound object's array without copying it.
    return impl.getInstallers();
  }
  
  
  /**
   * Stop all components.
   * @see InstallationService#stopAllComponents
   */
  public java.lang.String[] stopAllComponents ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Same pass-through as the other bulk stop and shutdown operations.
    return impl.stopAllComponents();
  }
  
  
  /**
   * Uninstalls specified Shared Library.
   * @see InstallationService#uninstallSharedLibrary
   */
  public boolean uninstallSharedLibrary (java.lang.String libName)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // One-argument overload: only the library name is forwarded, and choosing a version is left to
    // the bound object.
    return impl.uninstallSharedLibrary(libName);
  }
  
  
  /**
   * Shutdown all no more used components.
   * @see InstallationService#shutdownAllNoMoreUsedComponents
   */
  public java.lang.String[] shutdownAllNoMoreUsedComponents ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Forwards with no arguments; the result array comes from the bound object.
    return impl.shutdownAllNoMoreUsedComponents();
  }
  
  
  /**
   * Uninstall All No More Used Shared Libraries.
   * @see InstallationService#uninstallAllNoMoreUsedSharedLibraries
   */
  public java.lang.String[] uninstallAllNoMoreUsedSharedLibraries ()
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Bulk variant that forwards no arguments and returns the bound object's array.
    return impl.uninstallAllNoMoreUsedSharedLibraries();
  }
  
  
  /**
   * Shutdown a component.
   * @see InstallationService#shutdownComponent
   */
  public boolean shutdownComponent (java.lang.String compName)
    throws javax.jbi.JBIException
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Any JBIException from the bound object propagates unchanged.
    return impl.shutdownComponent(compName);
  }
  
  
  /**
   * Shutdown the installation service.
   * @see InstallationService#shutdown
   */
  public void shutdown ()
    throws java.lang.Exception
  {
    // The guard still applies even though this method returns nothing.
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Exceptions thrown by the bound object's shutdown reach the caller directly, since it
    // declares Exception.
    impl.shutdown();
  }
  
  
  /**
   * Loads the specified installer.
   * @see InstallationService#loadInstallerInternal
   */
  public org.ow2.petals.microkernel.api.container.Installer loadInstallerInternal (java.lang.String jmxName)
    throws javax.jbi.JBIException
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Returns an Installer object, while loadInstaller below takes the same argument and returns
    // an ObjectName; the bound object decides both results.
    return impl.loadInstallerInternal(jmxName);
  }
  
  
  /**
   * Loads the specified installer.
   * @see InstallationService#loadInstaller
   */
  public javax.management.ObjectName loadInstaller (java.lang.String jmxName)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Declares no checked exceptions, so failures from the bound object surface only as unchecked
    // exceptions or as its returned value.
    return impl.loadInstaller(jmxName);
  }
  
  
  /**
   * Loads a new installer if existing.
   * @see InstallationService#loadNewInstaller
   */
  public javax.management.ObjectName loadNewInstaller (java.lang.String installerArchive)
  {
    if (impl == null) {
      throw new NullPointerException(
        "Trying to invoke a method on a client or server interface whose complementary interface is not bound."
      );
    }
    // Returns an ObjectName for the archive, as the bound object decides; the Installer-returning
    // form is loadNewInstallerInternal.
    return impl.loadNewInstaller(installerArchive);
  }
  

}
