package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent15 implements StartupTask
{

    public void deploy_0(StartupContext startupContext, Object[] _unused_)
    {
        _unused_[0] = new io.quarkus.arc.runtime.ArcRecorder();

        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Depends on generateResources having stored the listener under this key. The cast here is
        // to BeanContainer.
        Object BeanContainerBuildItem = startupContext.getValue("proxykey25");
        ((io.quarkus.arc.runtime.ArcRecorder) _unused_[0]).handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) shutdownContext,
                (io.quarkus.arc.runtime.BeanContainer) BeanContainerBuildItem);
    }

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] _unused_ = new Object[1];
        deploy_0(startupContext, _unused_);
    }
}
