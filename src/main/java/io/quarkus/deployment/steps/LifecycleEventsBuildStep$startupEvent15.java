/*
 * Passes the shutdown context and the bean container stored under "proxykey25" to
 * ArcRecorder.handleLifecycleEvents. deploy_0 is declared before deploy, but deploy still calls it
 * with a one-slot array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent15 implements StartupTask
{

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();

        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Depends on generateResources having stored the bean container under this key.
        Object beanContainer = startupContext.getValue("proxykey25");
        ((io.quarkus.arc.runtime.ArcRecorder) values[0]).handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) shutdownContext,
                (io.quarkus.arc.runtime.BeanContainer) beanContainer);
    }

    @Override
    public void deploy(StartupContext startupContext)
    {
        // One slot is enough, since only the recorder is kept in the array.
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }
}
