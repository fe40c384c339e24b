/*
 * Registers a producer bean whose instances are VariantTemplate values returned by
 * VariantTemplateProducer.getVariantTemplate, called with the InjectionPoint being served. The
 * constructor fixes the bean types, loaded through the thread context class loader, and the
 * qualifier set. get delegates to create, which first obtains the declaring
 * VariantTemplateProducer from declaringProviderSupplier and then the current InjectionPoint from
 * an InjectionPointProvider. The result is registered with the caller's context only when that
 * context already holds dependent instances.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.api.ResourcePath_Shared_AnnotationLiteral;
import io.quarkus.qute.api.VariantTemplate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

public class VariantTemplateProducer_ProducerMethod_getVariantTemplate_6d400679a57243b699c9560de42dbac7237662f0_Bean implements InjectableBean, Supplier {
  /**
   * Holds VariantTemplate and Object; it is wrapped read-only once the constructor finishes.
   */
  private final Set types;

  /**
   * Holds the qualifier literal built with "ignored" plus Any; it is read-only after construction.
   */
  private final Set qualifiers;

  /**
   * The supplied object is cast both to InjectableReferenceProvider in create and to
   * InjectableBean in getDeclaringBean, so it must implement both interfaces.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Wraps a single InjectionPointProvider created in the constructor, so every create call asks
   * the same provider for the injection point.
   */
  private final Supplier injectionPointProviderSupplier;

  public VariantTemplate get(CreationalContext creationalContext) {
    VariantTemplate instance = create(creationalContext);
    // When the caller's context reports no dependent instances, the new template is returned
    // without being linked to a parent context.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public VariantTemplate create(CreationalContext creationalContext) {
    // The declaring producer is obtained under a new context owned by this bean, not under the
    // caller's creationalContext.
    CreationalContextImpl declaringProviderCreationalContext = new CreationalContextImpl(this);
    VariantTemplateProducer declaringInstance = (VariantTemplateProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringProviderCreationalContext);
    InjectableReferenceProvider injectionPointsProvider = (InjectableReferenceProvider) injectionPointProviderSupplier.get();
    // The injection point lookup runs in a child of the caller's creationalContext rather than the
    // bean-owned context created above.
    CreationalContextImpl injectionPointCreationalContext = CreationalContextImpl.child(injectionPointsProvider, creationalContext);
    InjectionPoint injectionPoint = (InjectionPoint) injectionPointsProvider.get(injectionPointCreationalContext);
    return declaringInstance.getVariantTemplate(injectionPoint);
  }

  public Object get() {
    return this;
  }

  public String getIdentifier() {
    return "550b091b7055a7d06ee1008732bd2fc97716cdf5";
  }

  public Set getTypes() {
    return types;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return VariantTemplateProducer.class;
  }

  public VariantTemplateProducer_ProducerMethod_getVariantTemplate_6d400679a57243b699c9560de42dbac7237662f0_Bean(Supplier declaringProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      injectionPointProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
      Set<Type> types = new HashSet();
      // Class.forName with initialize set to true loads and initializes the class; any failure
      // lands in the catch below and is passed to rethrow.
      types.add(Class.forName("io.quarkus.qute.api.VariantTemplate", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);
      Set<Annotation> qualifiers = new HashSet();
      // The qualifier literal is built with the fixed value "ignored".
      qualifiers.add(new ResourcePath_Shared_AnnotationLiteral("ignored"));
      qualifiers.add(Any.Literal.INSTANCE);
      this.qualifiers = Collections.unmodifiableSet(qualifiers);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The generic cast lets any Throwable, checked ones included, leave the constructor undeclared.
   * The RuntimeException return type is never produced; it only lets callers write "throw
   * rethrow(e)" so that Java accepts the final fields as assigned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
