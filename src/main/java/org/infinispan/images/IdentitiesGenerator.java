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
        List<?> credentials = (List<?>) identities.getOrDefault("credentials", Collections.emptyList());
        List<String> users = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < credentials.size(); i++) {
            Object entry = credentials.get(i);
            Map<?, ?> credential = entry instanceof Map ? (Map<?, ?>) entry : Collections.emptyMap();
            String username = required(identitiesFile, credential, "username", i);
            users.add(username + "=" + required(identitiesFile, credential, "password", i));
            List<?> roles = (List<?>) credential.get("roles");
            if (roles != null && !roles.isEmpty()) {
                groups.add(username + "=" + roles.stream().map(String::valueOf).collect(Collectors.joining(",")));
            }
        }
        Files.write(new File(outputDir, "users.properties").toPath(), users, StandardCharsets.UTF_8);
        Files.write(new File(outputDir, "groups.properties").toPath(), groups, StandardCharsets.UTF_8);
    }

    private static String required(File identitiesFile, Map<?, ?> credential, String field, int index) throws IOException {
        Object value = credential.get(field);
        if (value == null) {
            throw new IOException(identitiesFile + ": credential " + (index + 1) + " has no " + field);
        }
        return value.toString();
    }
}
