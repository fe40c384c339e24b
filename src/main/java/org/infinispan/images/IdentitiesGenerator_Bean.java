/*
 * Registers IdentitiesGenerator as an application-scoped ArC bean. The constructor resolves the
 * bean types once. create builds a plain instance. get gives callers one lazily built client proxy
 * rather than that instance. On each call, the proxy asks the active application context for the
 * real object, so the context decides when create runs.
 */
package org.infinispan.images;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class IdentitiesGenerator_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Built on first demand by proxy(). It is volatile so that a proxy written by one thread is
     * visible to others.
     */
    private volatile IdentitiesGenerator_ClientProxy proxy;

    private IdentitiesGenerator_ClientProxy proxy() {
        IdentitiesGenerator_ClientProxy localProxy = this.proxy;
        // Two threads racing here can each build a proxy, and the last write wins. Both proxies
        // look up the same bean in the same context.
        if (localProxy == null) {
            localProxy = new IdentitiesGenerator_ClientProxy(this);
            this.proxy = localProxy;
        }

        return localProxy;
    }

    public IdentitiesGenerator_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet typeSet = new HashSet();
            // Each class is loaded and initialized through the thread's context class loader. A
            // missing class leaves the constructor unchecked via rethrowUnchecked.
            Class generatorClass = Class.forName("org.infinispan.images.IdentitiesGenerator", true, contextClassLoader);
            typeSet.add(generatorClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            typeSet.add(objectClass);
            this.types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public Object get() {
        return this;
    }

    @Override
    public IdentitiesGenerator create(CreationalContext context) {
        return new IdentitiesGenerator();
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public String getIdentifier() {
        return "85aea2aa843b6daf4e6f5b5a8fcb4564ef2d64fd";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return IdentitiesGenerator.class;
    }

    @Override
    public IdentitiesGenerator get(CreationalContext context) {
        // Returns the shared proxy, not a new IdentitiesGenerator. create is reached only when the
        // proxy asks the context and it holds no instance.
        return this.proxy();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T lets a checked exception pass undeclared. The RuntimeException return type
        // exists only so callers can write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
