/*
 * Describes VariantTemplateProducer as a Singleton-scoped bean built by constructor injection of a
 * QuteRecorder.QuteContext followed by field injection of an Instance<Engine>. The constructor
 * prepares two providers: an InstanceProvider for the engine field, typed Instance<Engine> and
 * tied to the reflected field, and a CurrentInjectionPointProvider wrapping the QuteContext
 * supplier together with the reflected constructor. create resolves the constructor argument,
 * builds the object, then sets the field; the field must come second because it needs an existing
 * instance. get defers to the container's active Singleton context rather than calling create
 * directly.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

public class VariantTemplateProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Fixed in the constructor around an InstanceProvider; each create asks it for the value of
     * the engine field.
     */
    private final Supplier engineInstanceProviderSupplier;

    /**
     * Holds the CurrentInjectionPointProvider built in the constructor, not the raw supplier
     * passed in.
     */
    private final Supplier quteContextProviderSupplier;

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "0e7a1ea6b42c536f61228b15418b170b11af57f6";
    }

    @Override
    public VariantTemplateProducer create(CreationalContext ctx) {
        try {
            io.quarkus.arc.InjectableReferenceProvider referenceProvider;
            // The constructor argument is resolved before any instance exists; a failure here is
            // not wrapped with a field message and passes straight to the outer catch.
            referenceProvider = (InjectableReferenceProvider) quteContextProviderSupplier.get();
            // A child of ctx records the QuteContext lookup under this bean's creational context.
            io.quarkus.arc.impl.CreationalContextImpl cc = io.quarkus.arc.impl.CreationalContextImpl.child(
                    referenceProvider, ctx);
            QuteRecorder.QuteContext param1 = (QuteRecorder.QuteContext) referenceProvider.get(cc);
            VariantTemplateProducer instance = new VariantTemplateProducer(param1);
            io.quarkus.arc.InjectableReferenceProvider referenceProvider1;
            try {
                referenceProvider1 = (InjectableReferenceProvider) engineInstanceProviderSupplier.get();
                // The field lookup also uses a child of ctx, separate from the one used for the
                // constructor argument.
                io.quarkus.arc.impl.CreationalContextImpl cc1 = io.quarkus.arc.impl.CreationalContextImpl
                        .child(referenceProvider1, ctx);
                instance.engine = (javax.enterprise.inject.Instance) referenceProvider1.get(cc1);
            } catch (RuntimeException e) {
                // Only a RuntimeException gets this message naming the engine field; other
                // throwables reach the outer catch unchanged.
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.qute.Engine> io.quarkus.qute.runtime.VariantTemplateProducer.engine",
                        e);
            }
            return instance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Class getBeanClass() {
        return VariantTemplateProducer.class;
    }

    public VariantTemplateProducer_Bean(Supplier quteContextProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // These default qualifiers describe the engine field's injection point; the InjectLiteral
            // set built below holds the field's annotations.
            Set defaultQualifiers = io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Reads the thread context class loader directly, the same loader held in classLoader
            // above.
            Class typeArgument1 = Class.forName("io.quarkus.qute.Engine", true, Thread.currentThread()
                    .getContextClassLoader());
            Type type0 = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread()
                    .getContextClassLoader());
            Type[] types = new Type[] { typeArgument1 };
            // Builds the type Instance<Engine> so the provider knows the required type argument,
            // not just the raw Instance class.
            Type parameterizedType0 = new io.quarkus.arc.impl.ParameterizedTypeImpl(type0, types);
            Set qualifiers = new HashSet<>();
            // = javax.enterprise.inject.literal.InjectLiteral
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            qualifiers.add(injectLiteral);
            // The field is looked up by the name engine, so this string must match the field
            // declared in VariantTemplateProducer.
            Field field = io.quarkus.arc.impl.Reflections.findField(VariantTemplateProducer.class, "engine");
            // Created once per bean, so every create uses this same provider.
            InstanceProvider provider = new io.quarkus.arc.impl.InstanceProvider(parameterizedType0,
                    defaultQualifiers,
                    this, qualifiers, field, -1);
            this.engineInstanceProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(provider);
            Set param1 = io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set param2 = new HashSet<>();
            Class javaConstructorParameter0 = QuteRecorder.QuteContext.class;
            Class[] constructorParams = new Class[] { javaConstructorParameter0 };
            // The constructor is found by its parameter list, a single QuteContext, which must
            // match the constructor VariantTemplateProducer declares and create calls.
            Constructor javaConstructor = io.quarkus.arc.impl.Reflections.findConstructor(
                    VariantTemplateProducer.class, constructorParams);
            Class type1 = Class.forName("io.quarkus.qute.runtime.QuteRecorder$QuteContext", true, classLoader);
            // Wraps the supplier passed to this bean's constructor together with the reflected
            // constructor, so the QuteContext is resolved through a provider that knows which
            // constructor it serves.
            io.quarkus.arc.impl.CurrentInjectionPointProvider currentInjectionPointProvider = new io.quarkus.arc.impl.CurrentInjectionPointProvider(
                    this,
                    quteContextProviderSupplier,
                    type1,
                    param1,
                    param2,
                    javaConstructor, 0);
            // From here on, create reaches the QuteContext only through this wrapper.
            this.quteContextProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(
                    currentInjectionPointProvider);
            Set types1 = new HashSet<>();
            Class type2 = Class.forName("io.quarkus.qute.runtime.VariantTemplateProducer", true, classLoader);
            types1.add(type2);
            Class type3 = Class.forName("java.lang.Object", true, classLoader);
            types1.add(type3);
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
    public VariantTemplateProducer get(CreationalContext creationalContext) {
        // The caller's context is not used; a new context bound to this bean is passed to the
        // active Singleton context.
        return (VariantTemplateProducer) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl<>(this));
    }

    @Override
    public Object get() {
        return this;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
