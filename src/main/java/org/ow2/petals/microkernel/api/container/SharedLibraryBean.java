/*
 * Value object that names a shared library by name and version, usable as a map key since equals
 * and hashCode both use the two fields.
 */
package org.ow2.petals.microkernel.api.container;

/**
 * Identifies an installed shared library: its name and version.
 */
public class SharedLibraryBean {

    private final String name;

    private final String version;

    public SharedLibraryBean(final String name, final String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * The name is compared with equals, so this object's name must not be null; versions may be
     * null, and null matches only null.
     */
    public boolean equals(final Object other) {
        return other instanceof SharedLibraryBean && this.name.equals(((SharedLibraryBean) other).name)
                && java.util.Objects.equals(this.version, ((SharedLibraryBean) other).version);
    }

    public int hashCode() {
        return java.util.Objects.hash(this.name, this.version);
    }
}
