/*
 * Interface object for the repository service that forwards each of its six methods, with
 * arguments and results unchanged, to the implementation set through setFcItfImpl. Every method
 * first checks that an implementation is bound and throws NullPointerException when it is not; a
 * PetalsException from the implementation propagates as is.
 */
package org.ow2.petals.microkernel.api.system.repository;

import java.io.File;
import java.net.URL;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;

/**
 * Fractal interface for the RepositoryService component, delegating to the bound
 * implementation.
 */
public class RepositoryServiceFcItf extends BasicComponentInterface implements RepositoryService {

    /**
     * Null until setFcItfImpl assigns it.
     */
    private RepositoryService impl;

    public RepositoryServiceFcItf() {
        super();
    }

    public RepositoryServiceFcItf(final Component owner, final String name,
            final Type type, final boolean isInternal, final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Object getFcItfImpl() {
        return this.impl;
    }

    /**
     * The cast rejects an object that is not a RepositoryService with ClassCastException.
     */
    public void setFcItfImpl(final Object fcItfImpl) {
        this.impl = (RepositoryService) fcItfImpl;
    }

    /**
     * Returns the File that the implementation gives back for the added archive; a PetalsException
     * from it is not wrapped.
     */
    public File addArchive(final String type, final URL archive) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.addArchive(type, archive);
    }

    /**
     * Declares no checked exception, so only the unbound check or the implementation can fail
     * here.
     */
    public File getArchiveFolder(final String type, final String name) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getArchiveFolder(type, name);
    }

    /**
     * Forwards type and name unchanged; nothing is returned, so failure shows only as a
     * PetalsException or NullPointerException.
     */
    public void removeArchive(final String type, final String name) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        this.impl.removeArchive(type, name);
    }

    /**
     * Returns the implementation's Jbi descriptor for the given folder without caching it.
     */
    public Jbi readDescriptor(final File folder) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.readDescriptor(folder);
    }

    /**
     * Both archive and folder are passed on unchanged, and the returned File comes straight from
     * the implementation.
     */
    public File explode(final File archive, final File folder) throws PetalsException {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.explode(archive, folder);
    }

    /**
     * Looked up on each call; this object keeps no folders of its own.
     */
    public File getWorkFolder(final String componentName) {
        if (this.impl == null) {
            throw new NullPointerException(
                    "Trying to invoke a method on a client or server interface"
                            + " whose complementary interface is not bound.");
        }
        return this.impl.getWorkFolder(componentName);
    }
}
