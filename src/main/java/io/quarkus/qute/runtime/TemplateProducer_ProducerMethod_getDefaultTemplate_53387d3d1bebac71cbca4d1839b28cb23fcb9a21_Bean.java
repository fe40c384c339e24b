/*
 * Exposes the result of TemplateProducer.getDefaultTemplate as a bean of types Template and
 * Object. Each create fetches the declaring TemplateProducer through the supplier passed to the
 * constructor, asks an InjectionPointProvider for the current InjectionPoint, and passes that
 * point to getDefaultTemplate. The template returned can therefore depend on where it is being
 * injected. get wraps create and links the result to the caller's context only when that context
 * already holds dependent instances.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.Template;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InjectionPoint;

public class TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean
        implements InjectableBean, Supplier {

    /**
     * Supplies the declaring TemplateProducer bean; create uses it as a reference provider, and
     * getDeclaringBean returns it as an InjectableBean.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Wraps one InjectionPointProvider made in the constructor, so every create call uses that
     * same provider object.
     */
    private final Supplier injectionPointProviderSupplier;

    private final Set types;

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    public TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectionPointProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(
                    new io.quarkus.arc.impl.InjectionPointProvider());
            Set types = new HashSet<>();
            Class type1 = Class.forName("io.quarkus.qute.Template", true, classLoader);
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
        return "84dde47640808021ecaf9678eff5bdd4191c4769";
    }

    @Override
    public Template get(CreationalContext creationalContext) {
        Template result = create(creationalContext);
        // When the caller's context has no dependent instances, the result is not registered with
        // it.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, result,
                    creationalContext);
        }
        return result;
    }

    @Override
    public Template create(CreationalContext creationalContext) {
        // cc is a fresh context owned by this bean rather than a child of creationalContext, so
        // the declaring instance is not obtained under the caller's context.
        CreationalContextImpl cc = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier
                .get();
        TemplateProducer declaringInstance = (TemplateProducer) declaringProvider
                .get(cc);
        InjectionPointProvider injectionPointProvider = (InjectionPointProvider) injectionPointProviderSupplier
                .get();
        // The injection point provider, by contrast, gets a child of the caller's context, so the
        // lookup is tied to the creation currently under way.
        CreationalContextImpl cc1 = CreationalContextImpl.child(injectionPointProvider, creationalContext);
        InjectionPoint injectionPoint = (InjectionPoint) injectionPointProvider.get(cc1);
        // A failure inside getDefaultTemplate reaches the caller directly, because this method has
        // no catch.
        return declaringInstance.getDefaultTemplate(injectionPoint);
    }

    @Override
    public Object get() {
        return this;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
