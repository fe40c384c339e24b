/*
 * Creates the bean container at startup and stores it in the startup context for later tasks.
 * deploy_0 asks ArcRecorder for a container using the shutdown context and stores it under
 * "proxykey23". It builds a listener list holding the value stored under "proxykey6" and a set of
 * class names, then passes all three to initBeanContainer. The result is stored under
 * "proxykey25". The task that stores "proxykey6" therefore has to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ArcProcessor$generateResources13 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        // Five slots, one for each intermediate value kept at indexes 0 to 4.
        Object[] values = new Object[5];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        try
        {
            values[0] = new io.quarkus.arc.runtime.ArcRecorder();

            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object container = ((io.quarkus.arc.runtime.ArcRecorder) values[0]).getContainer((io.quarkus.runtime.ShutdownContext) shutdownContext);
            startupContext.putValue("proxykey23", container);

            values[1] = new ArrayList();
            Object listeners = values[1];

            // Listener object stored by the command-line arguments task.
            Object commandLineArgsListener = startupContext.getValue("proxykey6");
            ((Collection) listeners).add(commandLineArgsListener);
            values[2] = listeners;

            // Fully qualified class names collected in a HashSet, so a repeated name would be kept
            // once and insertion order is not preserved; the set is passed as initBeanContainer's
            // last argument.
            values[3] = new HashSet();
            Object excluded = values[3];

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
            values[4] = excluded;

            Object beanContainer = ((io.quarkus.arc.runtime.ArcRecorder)
                    values[0]).initBeanContainer((io.quarkus.arc.ArcContainer) startupContext.getValue("proxykey23"),
                            (java.util.List) values[2], (java.util.Collection) values[4]);
            // The lifecycle events task reads the bean container from this key.
            startupContext.putValue("proxykey25", beanContainer);
            }catch(Throwable throwable){
            // Any failure in the steps above, checked or unchecked, propagates to the caller of
            // deploy.
            throw rethrow(throwable);}}



            // Rethrows any throwable, checked or not, without wrapping it
            @SuppressWarnings(
            {
                "unchecked", "all"})
                private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T{
            // The cast to T is erased and never checked at run time, so the original throwable is
            // thrown as is; the RuntimeException return type exists only so callers can write
            // throw rethrow(...).
            throw (T)x;
            }

            }
