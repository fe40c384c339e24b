/*
 * Exposes a QuteRecorder.QuteContext object to the container as a bean whose instance is not built
 * here but taken from ArcRecorder.supplierMap under a fixed key. The constructor resolves the
 * single bean type through the thread context class loader. create looks the supplier up on each
 * call, and get also records the result as a dependent of the caller's creational context. The map
 * entry must exist before the first lookup, or creation fails.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean implements InjectableBean,
        Supplier {

    private final Map params;
    private final Set types;

    @Override
    public String getIdentifier() {
        return "62c304882df3b12a298c51fbfc87f2f1a782e5f2";
    }

    @Override
    public QuteRecorder.QuteContext get(CreationalContext creationalContext) {
        QuteRecorder.QuteContext result = create(creationalContext);
        // Unlike the producer-method beans, the result is added to the parent context without
        // first checking hasDependentInstances.
        CreationalContextImpl.addDependencyToParent(this, result,
                creationalContext);
        return result;
    }

    @Override
    public Class getBeanClass() {
        return QuteRecorder.QuteContext.class;
    }

    @Override
    public QuteRecorder.QuteContext create(CreationalContext creationalContext) {
        try {
            // The map is read on each create call rather than once in the constructor, so an entry
            // put into the map after this bean was constructed is still found.
            Object initializer = ArcRecorder.supplierMap
                    .get("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c");
            if (initializer != null) {
                return (QuteRecorder.QuteContext) ((Supplier) initializer).get();
            }
            // A missing entry becomes a CreationException; the catch below passes it on as it is.
            throw new CreationException(
                    "Synthetic bean instance not initialized yet: io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Object get() {
        return this;
    }

    public QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet<>();
            // Passing true loads and initializes the class; a ClassNotFoundException is rethrown
            // from the constructor unwrapped.
            Class type1 = Class.forName("io.quarkus.qute.runtime.QuteRecorder$QuteContext", true, classLoader);
            types.add(type1);
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, propagates unwrapped.
     * The RuntimeException return type only lets callers write throw rethrow(t) so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
