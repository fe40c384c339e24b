package org.infinispan.images;

import io.quarkus.qute.Template;
import io.quarkus.qute.api.ResourcePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Renders the server's configuration from the configuration YAML: server.xml, the transport stack
 * chosen by transport.stack as transport.xml, and logging.properties.
 */
@Singleton
public class ConfigGenerator {

    // The fields' order is the order in which ConfigGenerator_Bean injects them. server.xml is
    // rendered from templates/server.html: like the .xml templates, an .html one has its values
    // escaped by the engine.
    @Inject
    Template server;

    /**
     * The files here don't match the field names, so their paths are explicit. server and logging
     * have no path and are found by field name and suffix.
     */
    @Inject
    @ResourcePath("transport/tcp.xml")
    Template tcp;

    @Inject
    @ResourcePath("transport/udp.xml")
    Template udp;

    @Inject
    @ResourcePath("transport/dns.xml")
    Template dns;

    @Inject
    Template logging;

    /**
     * The YAML checks and the transport choice finish before any write, so a rejected file writes
     * nothing. A failed write can still leave earlier files behind.
     */
    public void process(File configFile, File outputDir) throws IOException {
        Map<String, Object> config = readYaml(configFile);
        required(configFile, config, "server", "name");
        required(configFile, config, "server", "port");
        required(configFile, config, "logging", "level");
        Template transport = transport(configFile, config);
        write(server, config, new File(outputDir, "server.xml"));
        write(transport, config, new File(outputDir, "transport.xml"));
        write(logging, config, new File(outputDir, "logging.properties"));
    }

    private Template transport(File configFile, Map<String, Object> config) throws IOException {
        Object section = config.get("transport");
        // A missing or non-mapping transport section leaves stack null, and the error then shows
        // 'null'.
        Object stack = section instanceof Map ? ((Map<?, ?>) section).get("stack") : null;
        // The match is exact and case-sensitive: "TCP", or a number, is rejected.
        if ("tcp".equals(stack)) {
            return tcp;
        } else if ("udp".equals(stack)) {
            return udp;
        } else if ("dns".equals(stack)) {
            return dns;
        }
        throw new IOException(configFile + ": unknown transport.stack '" + stack + "', known: tcp, udp, dns");
    }

    /**
     * A value that a template reads and the file lacks would be written as NOT_FOUND.
     */
    private static void required(File configFile, Map<String, Object> config, String section, String key) throws IOException {
        Object values = config.get(section);
        // A key present with no value loads as null and counts as missing. An empty string passes.
        if (!(values instanceof Map) || ((Map<?, ?>) values).get(key) == null) {
            throw new IOException(configFile + ": no " + section + "." + key);
        }
    }

    private static void write(Template template, Map<String, Object> config, File file) throws IOException {
        // Output is UTF-8, and an existing file is overwritten. outputDir must already exist.
        Files.write(file.toPath(), template.data("config", config).render().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads a YAML file whose top level is a mapping; a file that is missing or holds anything else
     * is an IOException that names it.
     */
    static Map<String, Object> readYaml(File file) throws IOException {
        Object yaml;
        try (InputStream in = new FileInputStream(file)) {
            // SafeConstructor builds only standard YAML types such as maps, lists and scalars,
            // never Java classes named by tags.
            yaml = new Yaml(new SafeConstructor()).load(in);
        } catch (YAMLException e) {
            throw new IOException(file + ": not valid YAML", e);
        }
        // An empty file loads as null and is rejected here as well.
        if (!(yaml instanceof Map)) {
            throw new IOException(file + ": not a YAML mapping");
        }
        return (Map<String, Object>) yaml;
    }
}
