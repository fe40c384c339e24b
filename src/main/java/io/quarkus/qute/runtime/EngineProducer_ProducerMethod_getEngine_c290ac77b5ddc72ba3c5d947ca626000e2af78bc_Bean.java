/*
 * Producer-method bean for the application-scoped Engine. create looks up the declaring
 * EngineProducer through the supplier given to the constructor and returns its getEngine result.
 * get goes through the active application context, so create runs only when that context holds no
 * Engine yet. The declaring supplier is read at each create and getDeclaringBean call, not at
 * construction.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.Engine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Producer-method bean for the application-scoped Engine that the EngineProducer built.
 */
public class EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    private final Supplier declaringProviderSupplier;

    public EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The supplier is only stored here, so the declaring bean need not exist yet when this
            // bean is constructed.
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet<>();
            types.add(Class.forName("io.quarkus.qute.Engine", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            // Engine and Object are the bean types; an injection point of any other type will not
            // match this bean.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public Engine create(CreationalContext creationalContext) {
        // The declaring lookup gets a fresh context of its own; the creationalContext parameter is
        // not used by create.
        CreationalContextImpl cc = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        EngineProducer declaringInstance = (EngineProducer) declaringProvider.get(cc);
        // Returns the engine the producer holds, with no copy; each create asks the producer
        // again, but the application context calls create only when it lacks an instance.
        return declaringInstance.getEngine();
    }

    @Override
    public Engine get(CreationalContext creationalContext) {
        // No client proxy: callers get the instance that the application context holds.
        return (Engine) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl<>(this));
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return EngineProducer.class;
    }

    @Override
    public String getIdentifier() {
        return "165f12e94049de99105a7bf41d730c6e744503f2";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Object get() {
        return this;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
