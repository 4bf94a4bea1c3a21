/*
 * Builds JBI archives in memory and hands them out as file URLs. jbi wraps a descriptor,
 * classFiles reads compiled test classes from the classpath, zip packs the descriptor with the
 * entries, and url writes the bytes to a temporary file. sharedLibrary, component and
 * serviceAssembly combine these steps, and serviceAssembly nests one unit zip per service unit
 * inside the assembly zip.
 */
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

import org.ow2.petals.microkernel.jbi.management.installation.SampleComponent;

/**
 * Builds JBI archives (shared libraries, components, service assemblies and
 * units) for the tests.
 */
public final class JbiArchives {

    private JbiArchives() {
    }

    /** A JBI 1.0 descriptor around the given content. */
    public static String jbi(final String content) {
        // The content is concatenated without escaping, so names passed in must not hold XML
        // special characters.
        return "<?xml version=\"1.0\"?><jbi version=\"1.0\" xmlns=\"http://java.sun.com/xml/ns/jbi\">" + content
                + "</jbi>";
    }

    /** The class files of the given test classes, under a folder of the archive. */
    public static Map<String, byte[]> classFiles(final String folder, final Class<?>... classes) throws IOException {
        // LinkedHashMap keeps the classes' order, which zip then follows; a class given twice
        // keeps a single entry.
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        for (final Class<?> c : classes) {
            // A nested class keeps its $: SampleComponent.Library in package p gives
            // folder/p/SampleComponent$Library.class.
            final String path = c.getName().replace('.', '/') + ".class";
            // The leading slash makes the lookup absolute. A class whose file is not found as a
            // resource gives a null stream, and readAllBytes then throws NullPointerException.
            try (InputStream in = c.getResourceAsStream("/" + path)) {
                files.put(folder + "/" + path, in.readAllBytes());
            }
        }
        return files;
    }

    /** A zip of META-INF/jbi.xml and the given entries (path to content). */
    public static byte[] zip(final String jbiXml, final Map<String, byte[]> entries) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // toByteArray runs only after the try closes the zip stream, which writes the central
        // directory; read any earlier, the bytes would not form a complete archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // jbi.xml is always the first entry. Another entry also named META-INF/jbi.xml makes
            // putNextEntry throw a ZipException for the duplicate.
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
        // The file is removed when the JVM exits, and the returned string is its file: URI.
        file.deleteOnExit();
        Files.write(file.toPath(), archive);
        return file.toURI().toString();
    }

    /** A shared library holding SampleComponent.Library. */
    public static String sharedLibrary(final String name) throws IOException {
        return url(zip(jbi("<shared-library class-loader-delegation=\"self-first\" version=\"1.0\"><identification><name>"
                + name + "</name></identification><shared-library-class-path><path-element>lib</path-element>"
                + "</shared-library-class-path></shared-library>"), classFiles("lib", SampleComponent.Library.class)));
    }

    /** A component of the given class and SampleComponent's, using the given shared library (or none). */
    public static String component(final String name, final String sharedLibrary, final String componentClass)
            throws IOException, ClassNotFoundException {
        // The classes folder holds SampleComponent, its Bootstrap and the given class. An empty
        // class name adds SampleComponent again under the same key and leaves component-class-name
        // empty. A null shared library omits the shared-library element, and Class.forName needs
        // the class on the test classpath.
        return url(zip(jbi("<component type=\"service-engine\" component-class-loader-delegation=\"self-first\">"
                + "<identification><name>" + name + "</name></identification><component-class-name>" + componentClass
                + "</component-class-name><component-class-path><path-element>classes</path-element>"
                + "</component-class-path><bootstrap-class-name>" + SampleComponent.Bootstrap.class.getName()
                + "</bootstrap-class-name><bootstrap-class-path><path-element>classes</path-element>"
                + "</bootstrap-class-path>" + (sharedLibrary == null ? "" : "<shared-library>" + sharedLibrary
                + "</shared-library>") + "</component>"), classFiles("classes", SampleComponent.class,
                SampleComponent.Bootstrap.class, componentClass.isEmpty() ? SampleComponent.class
                        : Class.forName(componentClass))));
    }

    /**
     * A service assembly of the given service units (name and target
     * component, in pairs), each a zip holding su.txt.
     */
    public static String serviceAssembly(final String name, final String... unitsAndComponents) throws IOException {
        final StringBuilder units = new StringBuilder();
        final Map<String, byte[]> zips = new LinkedHashMap<String, byte[]>();
        // Arguments come in pairs, unit name then component name. For example, ("sa", "su1",
        // "engine") gives one service unit su1 targeting engine, with artifacts su1.zip. An odd
        // count throws ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < unitsAndComponents.length; i += 2) {
            units.append("<service-unit><identification><name>").append(unitsAndComponents[i])
                    .append("</name></identification><target><artifacts-zip>").append(unitsAndComponents[i])
                    .append(".zip</artifacts-zip><component-name>").append(unitsAndComponents[i + 1])
                    .append("</component-name></target></service-unit>");
            // Each unit archive holds only a jbi.xml with an empty services element and an empty
            // su.txt, and it is stored whole as an entry of the assembly.
            zips.put(unitsAndComponents[i] + ".zip", zip(jbi("<services/>"), Map.of("su.txt", new byte[0])));
        }
        return url(zip(jbi("<service-assembly><identification><name>" + name + "</name></identification>" + units
                + "</service-assembly>"), zips));
    }
}
