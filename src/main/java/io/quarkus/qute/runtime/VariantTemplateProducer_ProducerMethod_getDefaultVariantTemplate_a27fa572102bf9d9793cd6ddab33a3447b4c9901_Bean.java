/*
 * Exposes the result of VariantTemplateProducer.getDefaultVariantTemplate as a bean of types
 * VariantTemplate and Object. Each create obtains the declaring VariantTemplateProducer from the
 * supplier given to the constructor, asks an InjectionPointProvider for the current
 * InjectionPoint, and passes that point to the producer method, so the result can vary with the
 * injection site. get calls create and registers the result with the caller's context only when
 * that context already holds dependent instances.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.api.VariantTemplate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InjectionPoint;

public class VariantTemplateProducer_ProducerMethod_getDefaultVariantTemplate_a27fa572102bf9d9793cd6ddab33a3447b4c9901_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Supplies the declaring VariantTemplateProducer bean, used as a reference provider in create
     * and returned by getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Wraps one InjectionPointProvider made in the constructor, reused by every create.
     */
    private final Supplier injectionPointProviderSupplier;

    @Override
    public VariantTemplate get(CreationalContext creationalContext) {
        VariantTemplate result = create(creationalContext);
        // A result is attached to the caller's context only if that context already tracks
        // dependents.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, result,
                    creationalContext);
        }
        return result;
    }

    public VariantTemplateProducer_ProducerMethod_getDefaultVariantTemplate_a27fa572102bf9d9793cd6ddab33a3447b4c9901_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectionPointProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(
                    new io.quarkus.arc.impl.InjectionPointProvider());
            Set types = new HashSet<>();
            Class type1 = Class.forName("io.quarkus.qute.api.VariantTemplate", true, classLoader);
            types.add(type1);
            Class type2 = Class.forName("java.lang.Object", true, classLoader);
            types.add(type2);
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Class getBeanClass() {
        return VariantTemplateProducer.class;
    }

    @Override
    public VariantTemplate create(CreationalContext creationalContext) {
        // cc is a new context owned by this bean, not a child of creationalContext, so obtaining
        // the singleton producer is kept apart from the caller's creation.
        CreationalContextImpl cc = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier
                .get();
        VariantTemplateProducer declaringInstance = (VariantTemplateProducer) declaringProvider
                .get(cc);
        InjectionPointProvider injectionPointProvider = (InjectionPointProvider) injectionPointProviderSupplier
                .get();
        // The injection point lookup uses a child of the caller's context, tying it to the
        // creation in progress.
        CreationalContextImpl cc1 = CreationalContextImpl.child(injectionPointProvider, creationalContext);
        InjectionPoint injectionPoint = (InjectionPoint) injectionPointProvider.get(cc1);
        // No catch surrounds this call, so exceptions from the producer method reach the caller
        // unchanged.
        return declaringInstance.getDefaultVariantTemplate(injectionPoint);
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public String getIdentifier() {
        return "2f9d0a2f93ea86380d14f2d9e73b64b2d31f3401";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
