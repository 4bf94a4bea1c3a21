package org.ow2.petals.microkernel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds JBI archives (shared libraries, components, service assemblies and
 * units) for the tests.
 */
public final class JbiArchives {

    private JbiArchives() {
    }

    /** A JBI 1.0 descriptor around the given content. */
    public static String jbi(final String content) {
        return "<?xml version=\"1.0\"?><jbi version=\"1.0\" xmlns=\"http://java.sun.com/xml/ns/jbi\">" + content
                + "</jbi>";
    }

    /** The class files of the given test classes, under a folder of the archive. */
    public static Map<String, byte[]> classFiles(final String folder, final Class<?>... classes) throws IOException {
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        for (final Class<?> c : classes) {
            final String path = c.getName().replace('.', '/') + ".class";
            try (InputStream in = c.getResourceAsStream("/" + path)) {
                files.put(folder + "/" + path, in.readAllBytes());
            }
        }
        return files;
    }

    /** A zip of META-INF/jbi.xml and the given entries (path to content). */
    public static byte[] zip(final String jbiXml, final Map<String, byte[]> entries) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/jbi.xml"));
            zip.write(jbiXml.getBytes(StandardCharsets.UTF_8));
            for (final Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
            }
        }
        return bytes.toByteArray();
    }

    /** The URL of a temporary file holding the archive. */
    public static String url(final byte[] archive) throws IOException {
        final File file = File.createTempFile("jbi", ".zip");
        file.deleteOnExit();
        Files.write(file.toPath(), archive);
        return file.toURI().toString();
    }
}
