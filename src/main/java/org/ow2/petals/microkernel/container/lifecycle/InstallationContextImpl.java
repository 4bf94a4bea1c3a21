/*
 * Carries the installation data of one component to its bootstrap: the JBI descriptor, the install
 * and workspace roots, the class path, and the component context taken from the installer. The
 * class path starts as the descriptor's component class path, and the bootstrap can replace it
 * through setClassPathElements. InstallerImpl compares the class path before and after the
 * bootstrap to decide whether to rebuild the class loader.
 */
package org.ow2.petals.microkernel.container.lifecycle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.jbi.component.ComponentContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.container.Installer;
import org.ow2.petals.microkernel.api.jbi.management.Context;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

/**
 * What a component's bootstrap knows of its installation: its descriptor, its
 * install root and class path, and its component context (given by its
 * installer).
 */
public class InstallationContextImpl implements Context {

    private final Jbi descriptor;

    private final File installRoot;

    private final File workspaceRoot;

    private final Installer installer;

    /**
     * Starts as the descriptor's own list object. Reads hand out copies and setClassPathElements
     * replaces the reference, so this class never changes the descriptor's list.
     */
    private List<String> classPath;

    public InstallationContextImpl(final Jbi descriptor, final File installRoot, final File workspaceRoot,
            final Installer installer) {
        this.descriptor = descriptor;
        this.installRoot = installRoot;
        this.workspaceRoot = workspaceRoot;
        this.installer = installer;
        this.classPath = descriptor.getComponent().getComponentClassPath().getPathElement();
    }

    public Jbi getDescriptor() {
        return this.descriptor;
    }

    public File getWorkspaceRoot() {
        return this.workspaceRoot;
    }

    public String getComponentClassName() {
        return this.descriptor.getComponent().getComponentClassName();
    }

    public synchronized List<String> getClassPathElements() {
        return new ArrayList<String>(this.classPath);
    }

    /**
     * Validates the whole list before storing it: null or empty throws, and any absolute entry
     * throws. For example, ["lib/a.jar", "lib/b.jar"] is accepted. Elements must be Strings, or
     * the cast throws ClassCastException.
     */
    public synchronized void setClassPathElements(final List classPathElements) {
        if (classPathElements == null || classPathElements.isEmpty()) {
            throw new IllegalArgumentException("The class path is empty");
        }
        for (final Object element : classPathElements) {
            if (new File((String) element).isAbsolute()) {
                throw new IllegalArgumentException("The class path element " + element + " is absolute");
            }
        }
        this.classPath = new ArrayList<String>(classPathElements);
    }

    public String getComponentName() {
        return this.descriptor.getComponent().getIdentification().getName();
    }

    public ComponentContext getContext() {
        return this.installer.getComponentContext();
    }

    public DocumentFragment getInstallationDescriptorExtension() {
        try {
            final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            final DocumentFragment extension = document.createDocumentFragment();
            // Builds a fresh fragment on every call by deep-importing each extension element of
            // the component descriptor into a new empty DOM document, so callers may change the
            // result freely.
            for (final Object element : this.descriptor.getComponent().getAny()) {
                extension.appendChild(document.importNode((Node) element, true));
            }
            return extension;
        } catch (final ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getInstallRoot() {
        return this.installRoot.getPath();
    }

    public boolean isInstall() {
        // True as long as the installer has no component, that is, during an install; false during
        // an uninstall.
        return !this.installer.isInstalled();
    }
}
