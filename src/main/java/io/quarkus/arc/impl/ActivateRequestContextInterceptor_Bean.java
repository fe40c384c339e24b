/*
 * Describes the request-context interceptor to the container. The constructor builds the bean
 * types and the single binding once. create makes a new interceptor on every call, and
 * get(CreationalContext) simply calls create, so no instance is shared between callers. intercept
 * passes around-invoke calls to that instance's aroundInvoke, while the Supplier side returns the
 * bean object itself.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.enterprise.util.AnnotationLiteral;
import javax.interceptor.InvocationContext;

/**
 * Interceptor bean for @ActivateRequestContext: around-invoke calls run inside an active request
 * context.
 */
public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {
  /**
   * Loaded through the thread's context class loader in the constructor and wrapped unmodifiable,
   * so callers of getTypes cannot change it.
   */
  private final Set types;

  private final Set bindings;

  public ActivateRequestContextInterceptor_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Set<Type> types = new HashSet();
      types.add(Class.forName("io.quarkus.arc.impl.ActivateRequestContextInterceptor", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);
      Set<Annotation> bindings = new HashSet();
      // An anonymous subclass is needed because AnnotationLiteral takes the annotation type from
      // its subclass's type argument; the empty body adds no members.
      bindings.add(new AnnotationLiteral<ActivateRequestContext>() {
      });
      this.bindings = Collections.unmodifiableSet(bindings);
    } catch (Throwable e) {
      // rethrow lets a checked exception such as ClassNotFoundException leave the constructor
      // unchanged, without wrapping it.
      throw rethrow(e);
    }
  }

  public ActivateRequestContextInterceptor create(CreationalContext creationalContext) {
    return new ActivateRequestContextInterceptor();
  }

  public ActivateRequestContextInterceptor get(CreationalContext creationalContext) {
    return create(creationalContext);
  }

  public Set getInterceptorBindings() {
    return bindings;
  }

  /**
   * intercept does not look at its type argument, so it relies on this answer to be called only
   * for around-invoke.
   */
  public boolean intercepts(InterceptionType type) {
    return type == InterceptionType.AROUND_INVOKE;
  }

  public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
    // The cast requires instance to have come from create; any exception from aroundInvoke, or
    // from the intercepted call, passes through unchanged.
    return ((ActivateRequestContextInterceptor) instance).aroundInvoke(ctx);
  }

  /**
   * The value of the interceptor's @Priority.
   */
  public int getPriority() {
    return 100;
  }

  public Class getBeanClass() {
    return ActivateRequestContextInterceptor.class;
  }

  public String getIdentifier() {
    return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
  }

  public Set getTypes() {
    return types;
  }

  public Object get() {
    return this;
  }

  /**
   * T is inferred as an unchecked type at the call site and the cast is erased, so the original
   * Throwable is thrown as is; the RuntimeException return type only lets callers write throw
   * rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
