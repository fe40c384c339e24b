package org.infinispan.images;

import io.quarkus.runtime.QuarkusApplication;

import java.io.File;
import java.nio.file.Files;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Writes the server's configuration and identities into the output folder. Nothing may leave run
 * as an exception: the runtime would then hang at exit, so faults are told on stderr and give 1.
 */
@ApplicationScoped
public class Main implements QuarkusApplication {

    @Inject
    ConfigGenerator configGenerator;

    @Inject
    IdentitiesGenerator identitiesGenerator;

    @Override
    public int run(String... args) {
        // Any count other than three prints the usage and gives 1 before any file is touched.
        if (args.length != 3) {
            System.err.println("usage: config-generator CONFIG_FILE IDENTITIES_FILE OUTPUT_DIR");
            return 1;
        }
        File outputDir = new File(args[2]);
        try {
            // Missing parent folders are created too, and an existing folder is accepted.
            Files.createDirectories(outputDir.toPath());
            configGenerator.process(new File(args[0]), outputDir);
            // Identities come after the configuration, so a configuration fault leaves no identity
            // files.
            identitiesGenerator.process(new File(args[1]), outputDir);
        } catch (Exception e) {
            // Only the message is printed, so each message must name the file and the fault by
            // itself.
            System.err.println(e.getMessage());
            return 1;
        }
        return 0;
    }
}
