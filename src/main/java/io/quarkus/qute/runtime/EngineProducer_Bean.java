/*
 * Describes the singleton EngineProducer bean to the container. The constructor prepares two
 * providers: one for the QuteContext that fills constructor parameter 0, and one for an Event of
 * EngineBuilder that fills parameter 1. create resolves both, each under a child of the caller's
 * context, and passes them to the two-argument constructor. get defers to the active Singleton
 * context, which calls create only on the first request.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.inject.Singleton;

/**
 * Singleton bean for EngineProducer, built by constructor injection of QuteContext and of an
 * Event<EngineBuilder>; building it builds the engine.
 */
public class EngineProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * The constructor argument is not stored directly: it is kept inside a
     * CurrentInjectionPointProvider, and this field holds a supplier of that wrapper.
     */
    private final Supplier quteContextProviderSupplier;

    private final Supplier builderEventProviderSupplier;

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "80f487c919f9e73d18568c759df63392f3e385a5";
    }

    @Override
    public EngineProducer create(CreationalContext ctx) {
        try {
            // QuteContext is resolved first, then the Event; if either step throws, no
            // EngineProducer is built and the throwable reaches the caller unwrapped.
            InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) quteContextProviderSupplier.get();
            // A separate child context per argument lets dependents created for that argument be
            // destroyed together with the EngineProducer.
            CreationalContextImpl cc = CreationalContextImpl.child(referenceProvider, ctx);
            QuteRecorder.QuteContext param1 = (QuteRecorder.QuteContext) referenceProvider.get(cc);
            InjectableReferenceProvider referenceProvider1 = (InjectableReferenceProvider) builderEventProviderSupplier.get();
            CreationalContextImpl cc1 = CreationalContextImpl.child(referenceProvider1, ctx);
            Event param2 = (Event) referenceProvider1.get(cc1);
            return new EngineProducer(param1, param2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Class getBeanClass() {
        return EngineProducer.class;
    }

    public EngineProducer_Bean(Supplier quteContextProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class type1 = Class.forName("io.quarkus.qute.runtime.QuteRecorder$QuteContext", true, classLoader);
            Class type2 = Class.forName("io.quarkus.qute.EngineBuilder", true, classLoader);
            // The types given must match EngineProducer's declared constructor parameters
            // (QuteContext, Event) for the lookup to find it.
            Constructor javaConstructor = io.quarkus.arc.impl.Reflections.findConstructor(EngineProducer.class, type1,
                    Event.class);
            // The QuteContext supplier sees constructor parameter 0 as the current injection point.
            io.quarkus.arc.impl.CurrentInjectionPointProvider currentInjectionPointProvider = new io.quarkus.arc.impl.CurrentInjectionPointProvider(
                    this,
                    quteContextProviderSupplier,
                    type1,
                    io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS,
                    new HashSet<>(),
                    javaConstructor, 0);
            // Stored as a supplier of the wrapper, so create reaches the injection-point-aware
            // provider rather than the raw argument.
            this.quteContextProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(currentInjectionPointProvider);
            // Parameter 1 is the built-in Event bean, with the default qualifier.
            this.builderEventProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(new EventProvider(type2,
                    new HashSet<>()));
            // EngineProducer and Object are the only bean types, so lookups by any other type do
            // not resolve to this bean.
            Set types1 = new HashSet<>();
            types1.add(Class.forName("io.quarkus.qute.runtime.EngineProducer", true, classLoader));
            types1.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types1);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Class getScope() {
        // = javax.inject.Singleton
        return Singleton.class;
    }

    @Override
    public EngineProducer get(CreationalContext creationalContext) {
        // After the first call the Singleton context returns the instance it holds, and the new
        // CreationalContextImpl goes unused.
        return (EngineProducer) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl<>(this));
    }

    @Override
    public Object get() {
        return this;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Throws the original throwable without wrapping; the return type only allows the throw
        // rethrow(...) form at call sites.
        throw (T) throwable;
    }
}
