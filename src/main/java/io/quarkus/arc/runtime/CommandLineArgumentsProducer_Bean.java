/*
 * Describes the application-scoped CommandLineArgumentsProducer bean to the container. The
 * constructor fixes the bean types, and create builds a new producer on each call. get does not
 * call create directly: it asks the active application context for the instance, and that context
 * calls create only when it holds none yet. The producer-method bean in this package reads the
 * arguments array from that held instance.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for CommandLineArgumentsProducer; the command line arguments task hands
 * its supplier to the one instance that the application context holds.
 */
public class CommandLineArgumentsProducer_Bean implements InjectableBean, Supplier {
    private final Set types;

    public CommandLineArgumentsProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.arc.runtime.CommandLineArgumentsProducer", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Any failure while loading the two classes, checked or not, leaves the constructor
            // unwrapped.
            throw rethrow(e);
        }
    }

    public CommandLineArgumentsProducer create(CreationalContext creationalContext) {
        return new CommandLineArgumentsProducer();
    }

    /**
     * No client proxy: callers get the instance that the application context holds.
     */
    public CommandLineArgumentsProducer get(CreationalContext creationalContext) {
        // A new CreationalContextImpl is built on every call, but the context uses it only when it
        // must create the instance, so repeated calls return the same producer.
        return (CommandLineArgumentsProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl<>(this));
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return CommandLineArgumentsProducer.class;
    }

    public String getIdentifier() {
        return "64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe";
    }

    public Set getTypes() {
        return types;
    }

    public Object get() {
        return this;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
