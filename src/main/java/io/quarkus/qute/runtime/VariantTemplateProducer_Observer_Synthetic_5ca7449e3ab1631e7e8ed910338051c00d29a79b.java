/*
 * Observes StartupEvent on behalf of VariantTemplateProducer with priority 0. On notification it
 * looks up the bean whose identifier equals the one VariantTemplateProducer_Bean returns and
 * obtains an instance handle for it, ignoring the event itself. The observed type is loaded in the
 * constructor through the thread context class loader.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class VariantTemplateProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b
        implements InjectableObserverMethod {

    private final Type observedType;

    private Supplier declaringProviderSupplier;

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        // The returned handle and the event are both unused; only obtaining the handle matters
        // here.
        container.instance(container.bean("0e7a1ea6b42c536f61228b15418b170b11af57f6"));
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return VariantTemplateProducer.class;
    }

    public VariantTemplateProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b() {
        try {
            // A ClassNotFoundException for StartupEvent is rethrown unwrapped from the
            // constructor.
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
