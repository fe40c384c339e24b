package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Configures logging at run time from the generated log config and two empty lists.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit9 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        Object[] _unused_ = new Object[6];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_) {
        _unused_[1] = io.quarkus.runtime.generated.Config.LogConfig_2;
        _unused_[2] = new ArrayList();
        _unused_[3] = _unused_[2];
        _unused_[4] = new ArrayList();
        _unused_[5] = _unused_[4];
        _unused_[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        Object _unused_1_1 = _unused_[1];
        Object _unused_1_3 = _unused_[3];
        Object _unused_1_5 = _unused_[5];
        // Filled in by the banner task, which has to run earlier. It is passed as a RuntimeValue.
        Object _unused_1_0 = startupContext.getValue("proxykey14");
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) _unused_[0]).initializeLogging(
                (io.quarkus.runtime.logging.LogConfig) _unused_1_1,
                (java.util.List) _unused_1_3,
                (java.util.List) _unused_1_5,
                (io.quarkus.runtime.RuntimeValue) _unused_1_0);
    }
}
