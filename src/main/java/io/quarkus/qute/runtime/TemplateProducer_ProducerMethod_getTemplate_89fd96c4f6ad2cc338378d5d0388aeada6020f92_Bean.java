/*
 * Exposes the result of TemplateProducer.getTemplate as a bean of types Template and Object,
 * qualified with a ResourcePath literal and Any. On each create it obtains the declaring
 * TemplateProducer from the supplier given to the constructor, asks an InjectionPointProvider for
 * the current InjectionPoint, and hands it to getTemplate. Because that point describes the
 * requesting site, one bean definition can serve many injection points with different templates.
 * get calls create and attaches the result to the caller's context only if that context already
 * has dependents. Types and qualifiers are fixed when the bean is constructed.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.Template;
import io.quarkus.qute.api.ResourcePath_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

public class TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean
        implements InjectableBean, Supplier {

    /**
     * Template and Object, resolved through the thread context class loader in the constructor.
     */
    private final Set types;

    private final Supplier injectionPointProviderSupplier;

    /**
     * The ResourcePath literal carries one fixed value for every injection point this bean serves;
     * per-site data reaches the producer method only through the InjectionPoint passed in create.
     */
    private final Set qualifiers;

    private final Supplier declaringProviderSupplier;

    @Override
    public Object get() {
        return this;
    }

    @Override
    public String getIdentifier() {
        return "5afc3279e80ac06cc336bb07df7b8eb0d7dd9f81";
    }

    @Override
    public Template create(CreationalContext creationalContext) {
        // A fresh context owned by this bean, not a child of creationalContext, is used to obtain
        // the declaring instance.
        CreationalContextImpl cc = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier
                .get();
        TemplateProducer declaringInstance = (TemplateProducer) declaringProvider
                .get(cc);
        InjectionPointProvider injectionPointProvider = (InjectionPointProvider) injectionPointProviderSupplier
                .get();
        // Here a child of the caller's context is used, so the injection point lookup belongs to
        // the caller's creation.
        CreationalContextImpl cc1 = CreationalContextImpl.child(injectionPointProvider, creationalContext);
        InjectionPoint injectionPoint = (InjectionPoint) injectionPointProvider.get(cc1);
        // The InjectionPoint is resolved before this call, so getTemplate sees the site that
        // triggered this create.
        return declaringInstance.getTemplate(injectionPoint);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Template get(CreationalContext creationalContext) {
        Template result = create(creationalContext);
        // The result is registered with the caller's context only when that context already tracks
        // dependent instances.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, result,
                    creationalContext);
        }
        return result;
    }

    public TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // A single InjectionPointProvider is created here and reused by every create call.
            this.injectionPointProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(
                    new io.quarkus.arc.impl.InjectionPointProvider());
            Set types = new HashSet<>();
            Class type1 = Class.forName("io.quarkus.qute.Template", true, classLoader);
            types.add(type1);
            Class type2 = Class.forName("java.lang.Object", true, classLoader);
            types.add(type2);
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet<>();
            // This literal qualifier is built once and shared by every lookup of this bean.
            ResourcePath_Shared_AnnotationLiteral resourcePath_Shared_AnnotationLiteral = new ResourcePath_Shared_AnnotationLiteral(
                    "ignored");
            qualifiers.add(resourcePath_Shared_AnnotationLiteral);
            // = javax.enterprise.inject.Any
            Any.Literal any_Literal = Any.Literal.INSTANCE;
            // Any is added alongside the ResourcePath literal in the same set.
            qualifiers.add(any_Literal);
            // Both qualifier sets are wrapped unmodifiable, so getQualifiers and getTypes hand out
            // read-only views.
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
