package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IdentitiesGeneratorTest {

    @TempDir
    Path dir;

    @Test
    void entryWithoutPasswordIsNamedByPosition() throws IOException {
        File identities = write("credentials:\n  - username: admin\n    password: secret\n  - username: reader\n");
        IOException e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(identities, dir.toFile()));
        assertEquals(identities + ": credential 2 has no password", e.getMessage());
        assertFalse(Files.exists(dir.resolve("users.properties")));
    }

    @Test
    void missingOrMalformedFileIsNamed() throws IOException {
        File missing = dir.resolve("missing.yaml").toFile();
        IOException e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(missing, dir.toFile()));
        assertTrue(e.getMessage().startsWith(missing.toString()), e.getMessage());
        File malformed = write("credentials: [unclosed\n");
        e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(malformed, dir.toFile()));
        assertEquals(malformed + ": not valid YAML", e.getMessage());
        File scalar = write("just text\n");
        e = assertThrows(IOException.class, () -> new IdentitiesGenerator().process(scalar, dir.toFile()));
        assertEquals(scalar + ": not a YAML mapping", e.getMessage());
    }

    private File write(String content) throws IOException {
        Path file = dir.resolve("identities.yaml");
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        return file.toFile();
    }
}
