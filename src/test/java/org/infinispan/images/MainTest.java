package org.infinispan.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program as it starts from the command line, in a JVM of its own each time: JavaMain,
 * Quarkus.run, ApplicationImpl and its startup tasks, the container and the injected templates.
 */
class MainTest {

    /**
     * A fragment of the startup banner, whose presence tells whether the banner was printed.
     */
    private static final String BANNER_LINE = "--\\___\\_\\____/";

    @TempDir
    Path dir;

    @Test
    void startsAndPrintsUsageForWrongArgumentCount() throws Exception {
        // Only a JVM option is passed, so the program gets no arguments and prints its usage. The
        // DEBUG level makes the container and the template engine log the lines checked below.
        Run run = run("-Dquarkus.log.level=DEBUG");
        assertEquals(1, run.exitCode);
        // Both StartupEvent observers ran: each logs as its bean is built.
        assertTrue(run.stdout.contains("ArC DI container initialized"), run.stdout);
        assertTrue(run.stdout.contains("Initializing Qute variant templates"), run.stdout);
        assertTrue(run.stdout.contains("Added generated value resolver: io.quarkus.qute.runtime.extensions."
                + "MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c"), run.stdout);
        assertTrue(run.stdout.contains(BANNER_LINE), run.stdout);
        assertTrue(run.stdout.contains("config-generator 1.0.0-SNAPSHOT (powered by Quarkus 1.4.2.Final) started"), run.stdout);
        assertTrue(run.stdout.contains("config-generator stopped"), run.stdout);
        // Main turns every fault into an exit code, so shutdown must log no exception.
        assertFalse(run.stdout.contains("Exception"), "no exception at the stop: " + run.stdout);
        // stderr must hold the usage line and nothing else.
        assertEquals("usage: config-generator CONFIG_FILE IDENTITIES_FILE OUTPUT_DIR\n", run.stderr);
    }

    @Test
    void rendersServerConfiguration() throws Exception {
        // The stack text also adds a hosts list under transport, because it is appended right
        // after stack: in the YAML. Each host then comes out with port 7800 in initial_hosts.
        Run run = generate("tcp\n  hosts: [node1, node2]");
        assertEquals(0, run.exitCode, run.stderr);
        assertFalse(run.stdout.contains(BANNER_LINE), "quarkus.banner.enabled=false hides the banner");
        String server = read("out/server.xml");
        assertTrue(server.contains("<server name=\"demo\">"), server);
        assertTrue(server.contains("port=\"8080\""), server);
        assertTrue(server.contains("users=\"users.properties\" groups=\"groups.properties\""), server);
        assertTrue(server.contains("file=\"transport.xml\""), server);
        String transport = read("out/transport.xml");
        assertTrue(transport.contains("<config cluster=\"demo\">"), transport);
        assertTrue(transport.contains("initial_hosts=\"node1[7800],node2[7800]\""), transport);
        assertTrue(read("out/logging.properties").startsWith("logger.level=WARN\n"));
    }

    @Test
    void escapesValuesInServerXml() throws Exception {
        // There is no banner option here and the credentials list is empty, so the check is on
        // server.xml's escaping: & becomes &amp; and a double quote becomes &quot;.
        write("config.yaml", "server:\n  name: R&D \"one\"\n  port: 8080\ntransport:\n  stack: udp\nlogging:\n  level: INFO\n");
        write("identities.yaml", "credentials: []\n");
        assertEquals(0, run("config.yaml", "identities.yaml", "out").exitCode);
        String server = read("out/server.xml");
        assertTrue(server.contains("<server name=\"R&amp;D &quot;one&quot;\">"), server);
    }

    @Test
    void writesIdentities() throws Exception {
        Run run = generate("tcp");
        assertEquals(0, run.exitCode, run.stderr);
        assertEquals("admin=secret\nreader=changeme\n", read("out/users.properties"));
        // reader has no roles, so groups.properties holds only the admin line.
        assertEquals("admin=admin,monitor\n", read("out/groups.properties"));
    }

    @Test
    void choosesTransportByStack() throws Exception {
        // Each call rewrites config.yaml and the output in the same folder, so each read sees only
        // the latest run.
        assertEquals(0, generate("udp").exitCode);
        assertTrue(read("out/transport.xml").contains("<UDP mcast_addr="));
        assertEquals(0, generate("dns").exitCode);
        assertTrue(read("out/transport.xml").contains("<dns.DNS_PING dns_query=\"demo\""));
        assertTrue(read("out/transport.xml").contains("<config cluster=\"demo\">"));
    }

    @Test
    void unknownStackIsToldInOneLine() throws Exception {
        Run run = generate("carrier-pigeon");
        // The fault is one line on stderr with exit code 1, and the stack is checked before
        // server.xml is written.
        assertEquals(1, run.exitCode);
        assertEquals(dir.resolve("config.yaml") + ": unknown transport.stack 'carrier-pigeon', known: tcp, udp, dns\n",
                run.stderr);
        assertFalse(Files.exists(dir.resolve("out/server.xml")));
    }

    private Run generate(String stack) throws Exception {
        write("config.yaml", "server:\n  name: demo\n  port: 8080\ntransport:\n  stack: " + stack
                + "\nlogging:\n  level: WARN\n");
        write("identities.yaml", "credentials:\n"
                + "  - username: admin\n    password: secret\n    roles: [admin, monitor]\n"
                + "  - username: reader\n    password: changeme\n");
        // The -D option goes to the JVM, and the three names become paths in the temporary folder.
        return run("-Dquarkus.banner.enabled=false", "config.yaml", "identities.yaml", "out");
    }

    private void write(String name, String content) throws IOException {
        Files.write(dir.resolve(name), content.getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    /**
     * Starts the program with the test's class path; arguments that begin with -D are JVM options.
     */
    private Run run(String... args) throws Exception {
        // The child runs the same java binary and class path as the test, so it finds JavaMain and
        // every dependency the test has.
        List<String> command = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        List<String> programArgs = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("-D")) {
                command.add(arg);
            } else {
                // Program arguments are resolved against the temporary folder, so they do not
                // depend on the working directory.
                programArgs.add(dir.resolve(arg).toString());
            }
        }
        command.add(JavaMain.class.getName());
        command.addAll(programArgs);
        File stdout = dir.resolve("stdout.txt").toFile();
        File stderr = dir.resolve("stderr.txt").toFile();
        // Output goes to files, so the child never blocks on a full pipe while the test waits.
        Process process = new ProcessBuilder(command).redirectOutput(stdout).redirectError(stderr).start();
        // A run that hangs, such as one stuck at exit, is killed after 60 s and fails the test
        // instead of stalling it.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("the program did not end within 60 s");
        }
        // The files are read only after the process ended, so they hold all of its output.
        return new Run(process.exitValue(), read("stdout.txt"), read("stderr.txt"));
    }

    /**
     * Holds the exit code and the full text of both streams for one run.
     */
    private static final class Run {
        final int exitCode;
        final String stdout;
        final String stderr;

        Run(int exitCode, String stdout, String stderr) {
            this.exitCode = exitCode;
            this.stdout = stdout;
            this.stderr = stderr;
        }
    }
}
