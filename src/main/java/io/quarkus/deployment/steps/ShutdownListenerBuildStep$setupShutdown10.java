package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Gives the shutdown recorder its listeners, none here, which the application's stop runs.
 */
public class ShutdownListenerBuildStep$setupShutdown10 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        Object[] _unused_ = new Object[3];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_) {
        _unused_[1] = new ArrayList();
        _unused_[2] = io.quarkus.runtime.generated.Config.ShutdownConfig_2;

        _unused_[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
        ((io.quarkus.runtime.shutdown.ShutdownRecorder) _unused_[0]).setListeners((java.util.List) _unused_[1],
                (io.quarkus.runtime.shutdown.ShutdownConfig) _unused_[2]);
    }
}
