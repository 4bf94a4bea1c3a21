/*
 * Keeps the installed archives on disk. addArchive copies an archive from a URL, unpacks it into a
 * temporary folder beside its final place, reads META-INF/jbi.xml to name it, and renames the
 * folder. getArchiveFolder, removeArchive and getWorkFolder look up, delete or create folders by
 * name. The data directory, read from the configuration client interface in startFc, is the only
 * field and doubles as the life-cycle flag. Names taken from zip entries and from the descriptor
 * go through inside before use.
 */
package org.ow2.petals.microkernel.system.repository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;

import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.petals.basisapi.exception.PetalsException;
import org.ow2.petals.jbi.descriptor.original.generated.Jbi;
import org.ow2.petals.microkernel.api.configuration.ConfigurationService;
import org.ow2.petals.microkernel.api.system.repository.RepositoryService;
import org.ow2.petals.microkernel.util.FractalComponent;

/**
 * Repository of the archives installed in the container: each one unpacked in
 * a folder named after it, under repository/ in the data directory.
 */
public class RepositoryServiceImpl extends FractalComponent implements RepositoryService, LifeCycleController {

    /**
     * Base data directory; null while stopped, which is exactly what getFcState reports.
     */
    private File dataDir;

    public RepositoryServiceImpl() {
        super("configuration");
    }

    public String getFcState() {
        return this.dataDir == null ? STOPPED : STARTED;
    }

    /**
     * Reads the DATA_BASEDIR server property and creates repository/<type> for the three archive
     * kinds plus work; mkdirs leaves existing folders alone, so a restart keeps what is installed.
     */
    public void startFc() {
        final File dir = new File(((ConfigurationService) lookupFc("configuration")).getServerProperties()
                .getProperty(ConfigurationService.DATA_BASEDIR));
        for (final String type : new String[] { COMPONENTS, SHARED_LIBRARIES, SERVICE_ASSEMBLIES }) {
            new File(dir, "repository/" + type).mkdirs();
        }
        new File(dir, "work").mkdirs();
        // Assigned last, so the component reports STARTED only after the folders have been
        // created.
        this.dataDir = dir;
    }

    public void stopFc() {
        this.dataDir = null;
    }

    private File typeFolder(final String type) {
        return new File(this.dataDir, "repository/" + type);
    }

    public File addArchive(final String type, final URL archive) throws PetalsException {
        // The temporary folder sits inside the target type folder, so the final Files.move only
        // renames within one directory; the random name keeps concurrent installs apart.
        final File tmp = new File(typeFolder(type), ".tmp-" + UUID.randomUUID());
        try {
            // The URL content is copied to a local temporary zip first because explode reads from
            // a file.
            final File zip = File.createTempFile("petals", ".zip");
            try (InputStream in = archive.openStream(); OutputStream out = new FileOutputStream(zip)) {
                in.transferTo(out);
            }
            explode(zip, tmp);
            zip.delete();
            final Jbi jbi = readDescriptor(tmp);
            final String name = archiveName(type, jbi);
            // A descriptor name that climbs out of the type folder, such as ../x, is refused here
            // too.
            final File folder = inside(typeFolder(type), name);
            if (folder.exists()) {
                throw new PetalsException("'" + name + "' is already in the repository");
            }
            // Files.move without options also fails if the target appeared in the meantime; that
            // IOException is reported as a read failure below.
            Files.move(tmp.toPath(), folder.toPath());
            return folder;
        } catch (final IOException e) {
            throw new PetalsException("Cannot read the archive " + archive, e);
        } finally {
            // After a successful move the temporary folder no longer exists and this does nothing;
            // on any failure it removes the partly unpacked content.
            delete(tmp);
        }
    }

    /**
     * Picks the descriptor section that matches the requested type: a shared library named lib
     * with version 1.0 gives lib-1.0, and without a version just lib. A descriptor of another
     * kind, such as a component sent as a shared library, is refused.
     */
    private static String archiveName(final String type, final Jbi jbi) throws PetalsException {
        if (COMPONENTS.equals(type) && jbi.getComponent() != null) {
            return jbi.getComponent().getIdentification().getName();
        } else if (SHARED_LIBRARIES.equals(type) && jbi.getSharedLibrary() != null) {
            final Jbi.SharedLibrary sl = jbi.getSharedLibrary();
            return sl.getIdentification().getName() + (sl.getVersion() == null ? "" : "-" + sl.getVersion());
        } else if (SERVICE_ASSEMBLIES.equals(type) && jbi.getServiceAssembly() != null) {
            return jbi.getServiceAssembly().getIdentification().getName();
        }
        throw new PetalsException("The archive does not describe a " + type + " entry");
    }

    public File getArchiveFolder(final String type, final String name) {
        final File folder = new File(typeFolder(type), name);
        // Null both when nothing has that name and when the name is a plain file.
        return folder.isDirectory() ? folder : null;
    }

    public void removeArchive(final String type, final String name) throws PetalsException {
        final File folder = getArchiveFolder(type, name);
        if (folder == null) {
            throw new PetalsException("'" + name + "' is not in the repository");
        }
        delete(folder);
    }

    public Jbi readDescriptor(final File folder) throws PetalsException {
        final File descriptor = new File(folder, "META-INF/jbi.xml");
        if (!descriptor.isFile()) {
            throw new PetalsException("No META-INF/jbi.xml in " + folder);
        }
        try {
            // JAXB.unmarshal reports reading and binding failures as DataBindingException, which
            // is turned into a PetalsException.
            return JAXB.unmarshal(descriptor, Jbi.class);
        } catch (final DataBindingException e) {
            throw new PetalsException("Bad descriptor " + descriptor, e);
        }
    }

    public File explode(final File archive, final File folder) throws PetalsException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(archive.toPath()))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // An entry that climbs out of the folder aborts the whole unpack; files already
                // written stay for the caller to remove.
                final File file = inside(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parents are created because a zip need not list directory entries before
                    // their files.
                    file.getParentFile().mkdirs();
                    // Copies only the current entry, since the zip stream ends at each entry's
                    // end; an entry name repeated in the zip makes Files.copy fail, reported as an
                    // unpack error.
                    Files.copy(zip, file.toPath());
                }
            }
            return folder;
        } catch (final IOException e) {
            throw new PetalsException("Cannot unpack " + archive, e);
        }
    }

    /** The file of the given name in the folder: a name that climbs out of it is refused. */
    private static File inside(final File folder, final String name) throws PetalsException {
        final File file = new File(folder, name);
        // Path.startsWith compares whole name elements: /d/comp/../shared/x normalizes to
        // /d/shared/x and is refused, and /d/compX does not count as inside /d/comp.
        if (!file.toPath().normalize().startsWith(folder.toPath().normalize())) {
            throw new PetalsException("'" + name + "' is outside " + folder);
        }
        return file;
    }

    public File getWorkFolder(final String componentName) {
        final File folder = new File(this.dataDir, "work/" + componentName);
        // Created on demand on each call, so callers need not prepare the folder.
        folder.mkdirs();
        return folder;
    }

    private static void delete(final File folder) {
        if (folder.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(folder.toPath())) {
                // Files.walk lists a folder before its contents; reverse order puts each child,
                // whose path sorts after its parent, ahead of it, so folders are empty when
                // deleted. File.delete results are ignored.
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            } catch (final IOException e) {
                throw new IllegalStateException("Cannot delete " + folder, e);
            }
        }
    }
}
