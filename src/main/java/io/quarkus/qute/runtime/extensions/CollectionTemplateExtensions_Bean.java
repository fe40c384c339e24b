/*
 * Bean definition for CollectionTemplateExtensions. Each create call makes a new instance with the
 * no-argument constructor. get then links that instance to the caller's CreationalContextImpl only
 * when the context already holds dependent instances. The constructor loads the type set,
 * CollectionTemplateExtensions and Object, through the thread context class loader and stores it
 * read-only.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class CollectionTemplateExtensions_Bean implements InjectableBean, Supplier {
  /**
   * Holds the two bean types; the set is unmodifiable after construction.
   */
  private final Set types;

  public CollectionTemplateExtensions create(CreationalContext creationalContext) {
    return new CollectionTemplateExtensions();
  }

  public Class getBeanClass() {
    return CollectionTemplateExtensions.class;
  }

  public Object get() {
    return this;
  }

  public String getIdentifier() {
    return "22e6f7557f9f88f33a6ff093bebe1f5c1640840a";
  }

  public Set getTypes() {
    return types;
  }

  public CollectionTemplateExtensions get(CreationalContext creationalContext) {
    CollectionTemplateExtensions instance = create(creationalContext);
    // If the caller's context has no dependent instances, the new object is returned unregistered.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public CollectionTemplateExtensions_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Set<Type> types = new HashSet();
      types.add(Class.forName("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      // Wrapping makes the set returned by getTypes read-only.
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable e) {
      // Any class-loading failure is rethrown unchanged through the generic helper below.
      throw rethrow(e);
    }
  }

  /**
   * Throws e unchecked through the generic cast; the declared return value is never produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
