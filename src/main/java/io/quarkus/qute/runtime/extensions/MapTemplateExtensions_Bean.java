/*
 * Bean definition for MapTemplateExtensions. create builds a new instance each time, and get
 * registers it with the caller's CreationalContextImpl only when that context already holds
 * dependent instances. The constructor loads the types MapTemplateExtensions and Object through
 * the thread context class loader and keeps them in a read-only set.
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

public class MapTemplateExtensions_Bean implements InjectableBean, Supplier {
  /**
   * Holds the two bean types; the set is unmodifiable once the constructor finishes.
   */
  private final Set types;

  public Object get() {
    return this;
  }

  public String getIdentifier() {
    return "c8ee672944d6899e4e337112e137c53907649264";
  }

  public MapTemplateExtensions_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Set<Type> types = new HashSet();
      types.add(Class.forName("io.quarkus.qute.runtime.extensions.MapTemplateExtensions", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable e) {
      // Any failure from Class.forName is rethrown unchanged by the generic helper.
      throw rethrow(e);
    }
  }

  public Set getTypes() {
    return types;
  }

  public MapTemplateExtensions create(CreationalContext creationalContext) {
    return new MapTemplateExtensions();
  }

  public MapTemplateExtensions get(CreationalContext creationalContext) {
    MapTemplateExtensions instance = create(creationalContext);
    // When the caller's context has no dependent instances, the instance is returned without being
    // linked to a parent.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public Class getBeanClass() {
    return MapTemplateExtensions.class;
  }

  /**
   * The generic cast throws e without declaring it; the RuntimeException return value is never
   * produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
