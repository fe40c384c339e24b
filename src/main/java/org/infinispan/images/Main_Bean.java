/*
 * Declares Main as an application-scoped ArC bean exposed under QuarkusApplication, Main and
 * Object. It receives suppliers for its two dependency providers at construction. create builds a
 * Main and fills its configGenerator and identitiesGenerator fields from those providers, each in
 * a child creational context of the one passed in. get returns one lazily built Main_ClientProxy,
 * and that proxy triggers create through the application context.
 */
package org.infinispan.images;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class Main_Bean implements InjectableBean, Supplier {
    private volatile Main_ClientProxy proxy;
    private final Set types;
    /**
     * The supplier is dereferenced in create, not in the constructor, so the ConfigGenerator
     * provider is only fetched when a Main is actually built.
     */
    private final Supplier configGeneratorSupplier;
    private final Supplier identitiesGeneratorSupplier;

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return Main.class;
    }

    public Object get() {
        return this;
    }

    private Main_ClientProxy proxy() {
        Main_ClientProxy localProxy = this.proxy;
        if (localProxy == null) {
            localProxy = new Main_ClientProxy(this);
            this.proxy = localProxy;
        }

        return localProxy;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Main create(CreationalContext context) {
        try {
            Main main = new Main();

            try {
                InjectableReferenceProvider provider = ((InjectableReferenceProvider) this.configGeneratorSupplier.get());
                // The child context links the dependency's creational state to the parent context
                // passed to create.
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
                main.configGenerator = (ConfigGenerator) provider.get(childContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting org.infinispan.images.ConfigGenerator org.infinispan.images.Main.configGenerator", e);
            }

            try {
                InjectableReferenceProvider provider = ((InjectableReferenceProvider) this.identitiesGeneratorSupplier.get());
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
                // The injected object is whatever the provider returns for this dependency. If
                // IdentitiesGenerator_Bean is the provider, this is its client proxy, not a raw
                // instance.
                main.identitiesGenerator = (IdentitiesGenerator) provider.get(childContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting org.infinispan.images.IdentitiesGenerator org.infinispan.images.Main.identitiesGenerator", e);
            }

            return main;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "3a05879d70f22dda092feb7523273c5c394f10fc";
    }

    public Main_Bean(Supplier configGeneratorSupplier, Supplier identitiesGeneratorSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.configGeneratorSupplier = configGeneratorSupplier;
            this.identitiesGeneratorSupplier = identitiesGeneratorSupplier;
            HashSet typeSet = new HashSet();
            // A missing class, including QuarkusApplication, makes the constructor throw
            // unchecked.
            Class applicationClass = Class.forName("io.quarkus.runtime.QuarkusApplication", true, contextClassLoader);
            typeSet.add(applicationClass);
            Class mainClass = Class.forName("org.infinispan.images.Main", true, contextClassLoader);
            typeSet.add(mainClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            typeSet.add(objectClass);
            this.types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Returns the shared proxy. A new Main is made only when the proxy finds none in the
     * application context.
     */
    public Main get(CreationalContext context) {
        return this.proxy();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
