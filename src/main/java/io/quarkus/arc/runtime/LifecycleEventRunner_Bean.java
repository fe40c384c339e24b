/*
 * Builds LifecycleEventRunner instances for the container as a dependent bean. The constructor
 * makes one EventProvider for StartupEvent and one for ShutdownEvent, each with an empty qualifier
 * set. create fills a new instance's startup and shutdown fields from those providers, using a
 * child of the caller's context for each. get wraps create and hands the runner to the parent
 * context only when dependents were recorded.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

/**
 * Dependent bean for LifecycleEventRunner, whose two Event fields fire StartupEvent and
 * ShutdownEvent to the container's observers.
 */
public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Built once with an empty qualifier set and reused for every runner this bean creates;
   * shutdownEventProvider below follows the same rule for ShutdownEvent.
   */
  private final EventProvider startupEventProvider;

  private final EventProvider shutdownEventProvider;

  public LifecycleEventRunner_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      Set types = new HashSet();
      types.add(Class.forName("io.quarkus.arc.runtime.LifecycleEventRunner", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);
      this.startupEventProvider = new EventProvider(StartupEvent.class, new HashSet());
      this.shutdownEventProvider = new EventProvider(ShutdownEvent.class, new HashSet());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public LifecycleEventRunner create(CreationalContext creationalContext) {
    LifecycleEventRunner instance = new LifecycleEventRunner();
    // The fields are assigned directly, with no setter. The child context ties each Event's
    // dependents to the runner's own context, so they are released along with the runner.
    instance.startup = (Event) startupEventProvider.get(CreationalContextImpl.child(startupEventProvider, creationalContext));
    instance.shutdown = (Event) shutdownEventProvider.get(CreationalContextImpl.child(shutdownEventProvider, creationalContext));
    return instance;
  }

  public LifecycleEventRunner get(CreationalContext creationalContext) {
    LifecycleEventRunner instance = create(creationalContext);
    // An untracked return is enough when no dependents were recorded; otherwise the runner, and
    // through it both Event objects, is registered with the parent.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public Class getBeanClass() {
    return LifecycleEventRunner.class;
  }

  public String getIdentifier() {
    return "12fc2402a40566a35aaf6bd0cacea9be4bc27e02";
  }

  public Set getTypes() {
    return types;
  }

  public Object get() {
    return this;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
