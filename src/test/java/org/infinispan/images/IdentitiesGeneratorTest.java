/*
 * Tests IdentitiesGenerator.process directly on YAML written to a temporary folder. A fault gives
 * an IOException whose message starts with the file's path and names the bad part. An empty
 * credentials list writes two empty files, and written properties are read back through
 * java.util.Properties to prove the escaping holds.
 */
package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IdentitiesGeneratorTest {

    @TempDir
    Path dir;

    @Test
    void entryWithoutPasswordIsNamedByPosition() throws IOException {
        // The second entry lacks a password, so the message gives its 1-based position, 2.
        File identities = write("credentials:\n  - username: admin\n    password: secret\n  - username: reader\n");
        IOException e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(identities, dir.toFile()));
        assertEquals(identities + ": credential 2 has no password", e.getMessage());
        // The first entry was valid, yet nothing is written, because process writes only after all
        // entries pass.
        assertFalse(Files.exists(dir.resolve("users.properties")));
    }

    @Test
    void missingOrMalformedFileIsNamed() throws IOException {
        File missing = dir.resolve("missing.yaml").toFile();
        IOException e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(missing, dir.toFile()));
        // For a missing file only the path prefix is pinned, not the rest of the message.
        assertTrue(e.getMessage().startsWith(missing.toString()), e.getMessage());
        // An unclosed flow sequence does not parse.
        File malformed = write("credentials: [unclosed\n");
        e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(malformed, dir.toFile()));
        assertEquals(malformed + ": not valid YAML", e.getMessage());
        // The whole document is one scalar, not a mapping.
        File scalar = write("just text\n");
        e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(scalar, dir.toFile()));
        assertEquals(scalar + ": not a YAML mapping", e.getMessage());
        File credentials = write("credentials: admin\n");
        e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(credentials, dir.toFile()));
        assertEquals(credentials + ": credentials is not a list", e.getMessage());
        // roles is a single string, and the message counts the credential from 1.
        File roles = write("credentials:\n  - username: admin\n    password: secret\n    roles: admin\n");
        e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(roles, dir.toFile()));
        assertEquals(roles + ": the roles of credential 1 is not a list", e.getMessage());
    }

    @Test
    void credentialsWithoutEntriesWriteEmptyFiles() throws IOException {
        // credentials with no value reads as null, which list turns into an empty list.
        new IdentitiesGenerator().process(write("credentials:\n"), dir.toFile());
        assertEquals(0, Files.size(dir.resolve("users.properties")));
        assertEquals(0, Files.size(dir.resolve("groups.properties")));
    }

    @Test
    void propertiesReadBackAsWritten() throws IOException {
        // The key holds a blank and a colon. The double-quoted password starts with a blank and
        // holds a backslash and a line break. The plain roles item keeps its backslash.
        new IdentitiesGenerator().process(write("credentials:\n  - username: 'john doe:1'\n"
                + "    password: \" C:\\\\temp\\nnext\"\n    roles: [a\\b]\n"), dir.toFile());
        Properties users = load("users.properties");
        assertEquals(1, users.size());
        // Properties gives back the exact strings, so each escape written was read as its
        // character.
        assertEquals(" C:\\temp\nnext", users.getProperty("john doe:1"));
        assertEquals("a\\b", load("groups.properties").getProperty("john doe:1"));
    }

    private Properties load(String name) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private File write(String content) throws IOException {
        // Every call writes the same file name, so each write replaces the previous content.
        Path file = dir.resolve("identities.yaml");
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        return file.toFile();
    }
}
