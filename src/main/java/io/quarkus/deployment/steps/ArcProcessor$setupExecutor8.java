package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$setupExecutor8 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] _unused_ = new Object[1];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_)
    {
        _unused_[0] = new io.quarkus.arc.runtime.ArcRecorder();

        // The executor has to be stored under this key beforehand, or initExecutor receives null.
        Object ExecutorBuildItem = startupContext.getValue("proxykey11");
        ((io.quarkus.arc.runtime.ArcRecorder) _unused_[0]).initExecutor((java.util.concurrent.ExecutorService) ExecutorBuildItem);
    }
}
