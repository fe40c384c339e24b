/*
 * Hands the ExecutorService stored under "proxykey11" to a new ArcRecorder through initExecutor,
 * so the task storing that key must run first; any other stored type fails at the cast.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$setupExecutor8 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();

        Object executor = startupContext.getValue("proxykey11");
        ((io.quarkus.arc.runtime.ArcRecorder) values[0]).initExecutor((java.util.concurrent.ExecutorService) executor);
    }
}
