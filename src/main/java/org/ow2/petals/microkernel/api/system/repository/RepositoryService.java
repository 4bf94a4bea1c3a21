/*
 * Declares an archive store: adding an archive from a URL, finding and removing an archive folder
 * by type and name, exploding an archive into a folder, reading its JBI descriptor, and giving a
 * component's work folder.
 */
package org.ow2.petals.microkernel.api.system.repository;

import java.io.File;
import java.net.URL;

import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;

/**
 * Repository of the archives installed in the container, under its data directory.
 */
public interface RepositoryService {

    String COMPONENTS = "components";

    String SHARED_LIBRARIES = "sharedlibraries";

    String SERVICE_ASSEMBLIES = "serviceassemblies";

    File addArchive(String type, URL archive) throws PetalsException;

    File getArchiveFolder(String type, String name);

    void removeArchive(String type, String name) throws PetalsException;

    Jbi readDescriptor(File folder) throws PetalsException;

    File explode(File archive, File folder) throws PetalsException;

    File getWorkFolder(String componentName);
}
