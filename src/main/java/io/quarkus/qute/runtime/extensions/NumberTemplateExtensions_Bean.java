/*
 * Bean definition for NumberTemplateExtensions. create returns a new instance on every call, and
 * get attaches it to the caller's CreationalContextImpl only when that context already holds
 * dependent instances. The constructor loads the types NumberTemplateExtensions and Object through
 * the thread context class loader and exposes them read-only through getTypes.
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

public class NumberTemplateExtensions_Bean implements InjectableBean, Supplier {
  /**
   * Holds the two bean types; the set is unmodifiable after construction.
   */
  private final Set types;

  public Class getBeanClass() {
    return NumberTemplateExtensions.class;
  }

  public String getIdentifier() {
    return "2b51adc9cd67a385ac5bb5d55b3a8034eaaa659a";
  }

  public NumberTemplateExtensions create(CreationalContext creationalContext) {
    return new NumberTemplateExtensions();
  }

  public Object get() {
    return this;
  }

  public NumberTemplateExtensions_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Set<Type> types = new HashSet();
      // Loading with initialize set to true runs static initialization; a failure goes to the
      // catch and then to rethrow.
      types.add(Class.forName("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public Set getTypes() {
    return types;
  }

  public NumberTemplateExtensions get(CreationalContext creationalContext) {
    NumberTemplateExtensions instance = create(creationalContext);
    // If the caller's context has no dependent instances, the new instance is returned
    // unregistered.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  /**
   * Throws e unchanged via the generic cast, checked exceptions included; the return value exists
   * only so the constructor can write "throw rethrow(e)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
