/*
 * Describes TemplateProducer as a Singleton-scoped bean. create builds the instance with its
 * no-argument constructor and then sets its engineProducer field from a reference provider taken
 * from the supplier given to the constructor. get never calls create itself; it hands this bean to
 * the container's active Singleton context, which decides whether an instance must be made. The
 * bean types, TemplateProducer and Object, are resolved once when the bean is constructed.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class TemplateProducer_Bean implements InjectableBean, Supplier {

    /**
     * Called on every create, so the EngineProducer provider is fetched when an instance is built,
     * not when this bean is constructed.
     */
    private final Supplier engineProducerProviderSupplier;

    private final Set types;

    @Override
    public Class getScope() {
        // = javax.inject.Singleton
        return Singleton.class;
    }

    @Override
    public TemplateProducer create(CreationalContext ctx) {
        try {
            // The instance exists before injection, so the field is filled only after construction
            // completes.
            TemplateProducer instance = new TemplateProducer();
            io.quarkus.arc.InjectableReferenceProvider referenceProvider;
            try {
                referenceProvider = (InjectableReferenceProvider) engineProducerProviderSupplier.get();
                // A child of ctx is used so that whatever the EngineProducer lookup creates is
                // recorded under this bean's creational context.
                io.quarkus.arc.impl.CreationalContextImpl cc = io.quarkus.arc.impl.CreationalContextImpl
                        .child(referenceProvider, ctx);
                instance.engineProducer = (io.quarkus.qute.runtime.EngineProducer) referenceProvider
                        .get(cc);
            } catch (RuntimeException e) {
                // Only a RuntimeException gets this message naming the injected field; errors and
                // checked throwables go to the outer catch and leave unwrapped.
                throw new RuntimeException(
                        "Error injecting io.quarkus.qute.runtime.EngineProducer io.quarkus.qute.runtime.TemplateProducer.engineProducer",
                        e);
            }
            return instance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    public TemplateProducer_Bean(Supplier engineProducerProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.engineProducerProviderSupplier = engineProducerProviderSupplier;
            Set types = new HashSet<>();
            Class type1 = Class.forName("io.quarkus.qute.runtime.TemplateProducer", true, classLoader);
            types.add(type1);
            Class type2 = Class.forName("java.lang.Object", true, classLoader);
            types.add(type2);
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "b14657d670102a2cf49f762a10493797e72fb13b";
    }

    @Override
    public TemplateProducer get(CreationalContext creationalContext) {
        // The caller's creationalContext is not used; a new context bound to this bean is given to
        // the Singleton context instead.
        return (TemplateProducer) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Object get() {
        return this;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
