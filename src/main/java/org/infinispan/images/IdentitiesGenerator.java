/*
 * Turns the identities YAML into two properties files. process walks the credentials list, checks
 * each entry through required and list, escapes every key and value with escape, and collects the
 * lines in memory. Both files are written only after every entry has passed, so a fault in any
 * credential leaves no users.properties behind. users.properties is written before
 * groups.properties.
 */
package org.infinispan.images;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

/**
 * Writes users.properties (username=password) and groups.properties (username=role,role) from the
 * credentials listed in the identities YAML.
 */
@ApplicationScoped
public class IdentitiesGenerator {

    public void process(File identitiesFile, File outputDir) throws IOException {
        Map<String, Object> identities = ConfigGenerator.readYaml(identitiesFile);
        List<?> credentials = list(identitiesFile, identities.get("credentials"), "credentials");
        List<String> users = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < credentials.size(); i++) {
            Object entry = credentials.get(i);
            // A non-mapping entry becomes an empty map, so it fails on its missing username and is
            // named by its 1-based position.
            Map<?, ?> credential = entry instanceof Map ? (Map<?, ?>) entry : Collections.emptyMap();
            String username = escape(required(identitiesFile, credential, "username", i), true);
            users.add(username + "=" + escape(required(identitiesFile, credential, "password", i), false));
            List<?> roles = list(identitiesFile, credential.get("roles"), "the roles of credential " + (i + 1));
            // A credential with no roles gets no groups line. With roles [admin, monitor] the line
            // is admin=admin,monitor, since the commas are joined in before escaping and, being in
            // a value, are not escaped.
            if (!roles.isEmpty()) {
                groups.add(username + "=" + escape(roles.stream().map(String::valueOf).collect(Collectors.joining(",")), false));
            }
        }
        // Files.write truncates an existing file, and an empty list gives an empty file.
        Files.write(new File(outputDir, "users.properties").toPath(), users, StandardCharsets.UTF_8);
        Files.write(new File(outputDir, "groups.properties").toPath(), groups, StandardCharsets.UTF_8);
    }

    private static String required(File identitiesFile, Map<?, ?> credential, String field, int index) throws IOException {
        Object value = credential.get(field);
        if (value == null) {
            throw new IOException(identitiesFile + ": credential " + (index + 1) + " has no " + field);
        }
        // toString lets numbers and other scalars through, so password: 1234 gives 1234.
        return value.toString();
    }

    /**
     * A missing value is an empty list; any other value that is not a list is a fault.
     */
    private static List<?> list(File identitiesFile, Object value, String name) throws IOException {
        if (value != null && !(value instanceof List)) {
            throw new IOException(identitiesFile + ": " + name + " is not a list");
        }
        return value == null ? Collections.emptyList() : (List<?>) value;
    }

    /**
     * Escapes what a properties file reads as syntax: backslashes and line breaks, a key's
     * separators and comment marks, and a value's leading blanks.
     */
    private static String escape(String text, boolean key) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Only the very first character counts as a leading blank. Once it is written as a
            // backslash and blank, the properties reader keeps any blanks after it, so later ones
            // need no escape.
            boolean leadingBlank = escaped.length() == 0 && (c == ' ' || c == '\t');
            if (c == '\\' || c == '\n' || c == '\r' || leadingBlank || key && "=: \t#!".indexOf(c) >= 0) {
                escaped.append('\\');
            }
            // A line break becomes backslash n or r, which the reader turns back into the break.
            // For example, key john doe:1 becomes john\ doe\:1.
            escaped.append(c == '\n' ? 'n' : c == '\r' ? 'r' : c);
        }
        return escaped.toString();
    }
}
