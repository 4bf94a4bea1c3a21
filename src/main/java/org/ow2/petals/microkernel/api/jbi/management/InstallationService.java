/*
 * Extends the JBI InstallationServiceMBean with start, stop, shutdown and uninstall operations for
 * components and shared libraries, bulk variants returning String arrays, and internal installer
 * loaders. Its loadInstallerInternal and loadNewInstallerInternal return the container's
 * Installer, while the inherited loadInstaller and loadNewInstaller return an ObjectName, as the
 * interceptor below shows.
 */
package org.ow2.petals.microkernel.api.jbi.management;

import org.ow2.petals.microkernel.api.container.Installer;

/**
 * JBI installation service of the container.
 */
public interface InstallationService extends javax.jbi.management.InstallationServiceMBean {

    /**
     * Overloads the inherited one-argument uninstallSharedLibrary with a version, so a library is
     * picked here by name and version, as getInstalledComponentsForSharedLibrary also takes both.
     */
    boolean uninstallSharedLibrary(java.lang.String libName, java.lang.String version);

    java.lang.String[] uninstallAllSharedLibraries();

    java.lang.String[] shutdownAllComponents();

    java.lang.String[] startAllComponents();

    boolean startComponent(java.lang.String compName) throws javax.jbi.JBIException;

    org.ow2.petals.microkernel.api.container.Installer loadNewInstallerInternal(java.lang.String installerArchive) throws javax.jbi.JBIException, java.net.MalformedURLException;

    boolean forceUnloadInstaller(java.lang.String jmxName);

    boolean stopComponent(java.lang.String compName) throws javax.jbi.JBIException;

    java.lang.String[] getInstalledComponentsForSharedLibrary(java.lang.String libName, java.lang.String version) throws java.lang.Exception;

    java.lang.String[][] getInstalledSharedLibraries();

    java.lang.String[] unloadAllInstallers(boolean cleanUp);

    java.lang.String[] uninstallAllNoMoreUsedComponents();

    java.lang.String[] uninstallAllComponents();

    boolean uninstallComponent(java.lang.String jmxName) throws javax.jbi.JBIException;

    java.lang.String[] getInstallers();

    java.lang.String[] stopAllComponents();

    java.lang.String[] shutdownAllNoMoreUsedComponents();

    java.lang.String[] uninstallAllNoMoreUsedSharedLibraries();

    boolean shutdownComponent(java.lang.String compName) throws javax.jbi.JBIException;

    /**
     * Declares java.lang.Exception, so callers must handle any checked exception.
     */
    void shutdown() throws java.lang.Exception;

    org.ow2.petals.microkernel.api.container.Installer loadInstallerInternal(java.lang.String jmxName) throws javax.jbi.JBIException;
}
