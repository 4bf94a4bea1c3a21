package org.ow2.petals.microkernel.jbi.management.installation;

import javax.management.ObjectName;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.jbi.management.InstallationService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Content of the InstallationServiceImpl component.
 */
public class InstallationServiceImpl extends FractalComponent implements InstallationService {

    public InstallationServiceImpl() {
        super("container", "repository", "router", "deployment", "systemstate", "configuration", "installationExtensionManager", "mbean-name-builder");
    }

    public boolean unloadInstaller(final java.lang.String jmxName, final boolean cleanUp) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean uninstallSharedLibrary(final java.lang.String libName, final java.lang.String version) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] uninstallAllSharedLibraries() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] shutdownAllComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String installSharedLibrary(final java.lang.String slArchive) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] startAllComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean startComponent(final java.lang.String compName) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public org.ow2.petals.microkernel.api.container.Installer loadNewInstallerInternal(final java.lang.String installerArchive) throws javax.jbi.JBIException, java.net.MalformedURLException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean forceUnloadInstaller(final java.lang.String jmxName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean stopComponent(final java.lang.String compName) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getInstalledComponentsForSharedLibrary(final java.lang.String libName, final java.lang.String version) throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[][] getInstalledSharedLibraries() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] unloadAllInstallers(final boolean cleanUp) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] uninstallAllNoMoreUsedComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] uninstallAllComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean uninstallComponent(final java.lang.String jmxName) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] getInstallers() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] stopAllComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean uninstallSharedLibrary(final java.lang.String libName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] shutdownAllNoMoreUsedComponents() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public java.lang.String[] uninstallAllNoMoreUsedSharedLibraries() {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public boolean shutdownComponent(final java.lang.String compName) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public void shutdown() throws java.lang.Exception {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public org.ow2.petals.microkernel.api.container.Installer loadInstallerInternal(final java.lang.String jmxName) throws javax.jbi.JBIException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName loadInstaller(final java.lang.String jmxName) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public javax.management.ObjectName loadNewInstaller(final java.lang.String installerArchive) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
