package io.quarkus.qute.api;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Instance of the ResourcePath qualifier, shared by the beans that need one with a given path.
 */
public class ResourcePath_Shared_AnnotationLiteral extends AnnotationLiteral<ResourcePath> implements ResourcePath {
    private final String value;

    /**
     * The path is kept as given. AnnotationLiteral compares and hashes by value(), so two literals
     * with the same path are equal.
     */
    public ResourcePath_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    @Override
    public String value() {
        return value;
    }
}
