/*
 * Checks that a configuration missing a required value fails with an IOException naming the file
 * and the dotted path of the value, and that no server.xml is written.
 */
package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigGeneratorTest {

    @TempDir
    Path dir;

    @Test
    void missingValueIsNamed() throws IOException {
        Path config = dir.resolve("config.yaml");
        // This YAML has server and transport but no logging section.
        Files.write(config, "server:\n  name: demo\n  port: 8080\ntransport:\n  stack: tcp\n".getBytes(StandardCharsets.UTF_8));
        IOException e = assertThrows(IOException.class, () -> new ConfigGenerator().process(config.toFile(), dir.toFile()));
        assertEquals(config + ": no logging.level", e.getMessage());
        // server is now a plain string, so it has no name inside it.
        Files.write(config, "server: demo\n".getBytes(StandardCharsets.UTF_8));
        e = assertThrows(IOException.class, () -> new ConfigGenerator().process(config.toFile(), dir.toFile()));
        assertEquals(config + ": no server.name", e.getMessage());
        assertFalse(new File(dir.toFile(), "server.xml").exists());
    }
}
