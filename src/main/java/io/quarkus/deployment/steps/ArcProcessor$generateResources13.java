package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Creates the bean container and stores it for later startup tasks under shared context keys.
 */
public class ArcProcessor$generateResources13 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        // Five slots hold the recorder and the intermediate values shared within deploy_0.
        Object[] _unused_ = new Object[5];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_)
    {
        try
        {
            _unused_[0] = new io.quarkus.arc.runtime.ArcRecorder();

            // The shutdown context must be in the startup context before this task runs; otherwise
            // a null reaches getContainer.
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object BeanContainerBuildItem = ((io.quarkus.arc.runtime.ArcRecorder) _unused_[0]).getContainer((io.quarkus.runtime.ShutdownContext) shutdownContext);
            // Stored under this key so later steps, including the lookup just below, can fetch the
            // container.
            startupContext.putValue("proxykey23", BeanContainerBuildItem);

            _unused_[1] = new ArrayList();
            Object contextConfigurators = _unused_[1];

            // The value under this key is written by the command line arguments task, which has to
            // run before this one.
            Object list = startupContext.getValue("proxykey6");
            ((Collection) contextConfigurators).add(list);
            _unused_[2] = contextConfigurators;

            _unused_[3] = new HashSet();
            Object excluded = _unused_[3];

            ((Collection) excluded).add("java.lang.Float");
            ((Collection) excluded).add("java.lang.Double");
            ((Collection) excluded).add("java.util.OptionalDouble");
            ((Collection) excluded).add("io.quarkus.runtime.LaunchMode");
            ((Collection) excluded).add("java.util.OptionalInt");
            ((Collection) excluded).add("java.lang.Integer");
            ((Collection) excluded).add("java.lang.Iterable");
            ((Collection) excluded).add("java.util.OptionalLong");
            ((Collection) excluded).add("java.lang.Character");
            ((Collection) excluded).add("java.lang.Enum");
            ((Collection) excluded).add("java.lang.Long");
            ((Collection) excluded).add("java.lang.Short");
            ((Collection) excluded).add("java.lang.Boolean");
            ((Collection) excluded).add("io.quarkus.arc.impl.InjectableRequestContextController");
            ((Collection) excluded).add("java.lang.String");
            ((Collection) excluded).add("java.lang.Number");
            ((Collection) excluded).add("java.lang.Byte");
            ((Collection) excluded).add("javax.enterprise.context.control.RequestContextController");
            ((Collection) excluded).add("io.smallrye.config.inject.ConfigProducer");
            ((Collection) excluded).add("java.lang.CharSequence");
            ((Collection) excluded).add("java.util.Collection");
            ((Collection) excluded).add("java.util.Set");
            ((Collection) excluded).add("org.eclipse.microprofile.config.Config");
            ((Collection) excluded).add("java.io.Serializable");
            ((Collection) excluded).add("java.util.List");
            ((Collection) excluded).add("java.util.Optional");
            ((Collection) excluded).add("java.lang.Object");
            ((Collection) excluded).add("java.lang.Comparable");
            ((Collection) excluded).add("io.quarkus.arc.runtime.LaunchModeProducer");
            // Types in this set are left out by initBeanContainer.
            _unused_[4] = excluded;

            Object BeanContainerBuildItem1 = startupContext.getValue("proxykey23");
            Object contextConfigurators1 = _unused_[2];
            Object excluded1 = _unused_[4];
            Object BeanContainerListenerBuildItem = ((io.quarkus.arc.runtime.ArcRecorder)
                    _unused_[0]).initBeanContainer((io.quarkus.arc.ArcContainer) BeanContainerBuildItem1,
                            (java.util.List) contextConfigurators1, (java.util.Collection) excluded1);
            // The lifecycle events task reads the listener result from this key.
            startupContext.putValue("proxykey25", BeanContainerListenerBuildItem);
            }catch(Throwable throwable){
            // Checked exceptions leave unwrapped and keep their original type.
            throw rethrow(throwable);}}



            // Rethrows any throwable, checked or not, without wrapping it
            @SuppressWarnings(
            {
                "unchecked", "all"})
                private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T{
            // The cast is unchecked, so nothing is converted; the original throwable is thrown as
            // is.
            throw (T)x;
            }

            }
