/*
 * Observer of StartupEvent whose notify ignores the event contents. It resolves the EngineProducer
 * bean by its identifier and asks the container for an instance. This makes the singleton's
 * create, and with it the construction that its constructor performs, run during startup
 * notification instead of on first use.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;

/**
 * Observer for StartupEvent that only forces the EngineProducer bean, and so the engine, to be
 * instantiated at startup.
 */
public class EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b
        implements InjectableObserverMethod {

    private final Type observedType;

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        // The id matches EngineProducer_Bean.getIdentifier().
        container.instance(container.bean("80f487c919f9e73d18568c759df63392f3e385a5"));
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return EngineProducer.class;
    }

    public EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b() {
        try {
            // Loaded through the thread's context class loader; if loading fails, rethrow passes
            // the exception on unchanged.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread()
                    .getContextClassLoader());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
