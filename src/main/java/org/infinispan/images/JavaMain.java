package org.infinispan.images;

import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.annotations.QuarkusMain;

/**
 * The program's start: hands the command line to Quarkus, which runs {@link Main} in the container.
 */
@QuarkusMain
public class JavaMain {

    public static void main(String... args) {
        // The value Main.run returns becomes the process's exit code.
        Quarkus.run(Main.class, args);
    }
}
