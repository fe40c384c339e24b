/*
 * Exposes the @CommandLineArguments String[] as a dependent bean. create resolves the declaring
 * CommandLineArgumentsProducer through the supplier given to the constructor and returns its
 * getCommandLineArgs result. get wraps create and registers the array with the parent context only
 * when dependents were recorded. The qualifiers are @CommandLineArguments and @Any but not
 * @Default, so an unqualified String[] injection point does not match this bean.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.annotations.CommandLineArguments;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

/**
 * Producer-method bean for the @CommandLineArguments String[] that CommandLineArgumentsProducer
 * holds.
 */
public class CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Set qualifiers;

  private final Supplier declaringProviderSupplier;

  public String[] get(CreationalContext creationalContext) {
    String[] instance = create(creationalContext);
    // With no recorded dependents there is nothing to destroy later, so the array is returned
    // untracked; otherwise the parent context takes ownership so they are released with it.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public String[] create(CreationalContext creationalContext) {
    // The declaring instance is looked up with a fresh context of its own, not one tied to the
    // caller's creationalContext.
    CreationalContextImpl declaringProviderCreationalContext = new CreationalContextImpl(this);
    CommandLineArgumentsProducer declaringInstance = (CommandLineArgumentsProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringProviderCreationalContext);
    // The array is returned as the producer holds it; nothing here copies it, so every injection
    // point sees the same array object the producer returns.
    return declaringInstance.getCommandLineArgs();
  }

  public Object get() {
    return this;
  }

  public String getIdentifier() {
    return "f447fdf257d3038385b5feaae4eab95076bb7b59";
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
    return CommandLineArgumentsProducer.class;
  }

  /**
   * The supplier is stored, not called, so the declaring bean is resolved only when create or
   * getDeclaringBean runs.
   */
  public CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    Set<Type> types = new HashSet();
    types.add(String[].class);
    types.add(Object.class);
    this.types = Collections.unmodifiableSet(types);
    Set<Annotation> qualifiers = new HashSet();
    qualifiers.add(new AnnotationLiteral<CommandLineArguments>() {
    });
    qualifiers.add(Any.Literal.INSTANCE);
    this.qualifiers = Collections.unmodifiableSet(qualifiers);
  }
}
