package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Creates the executor from the run-time thread pool settings and stores it for the ArC executor
 * task.
 */
public class ThreadPoolSetup$createExecutor7 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // Config.readConfig, which doStart calls before this task, fills this.
        values[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig_2;
        // The launch mode is fixed to NORMAL here and is not read from configuration.
        values[2] = io.quarkus.runtime.LaunchMode.NORMAL;

        values[0] = new io.quarkus.runtime.ExecutorRecorder();
        // Whatever an earlier task stored under this name in the same StartupContext is read back.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // ArcProcessor$setupExecutor8 reads the executor from this key.
        startupContext.putValue("proxykey11", ((io.quarkus.runtime.ExecutorRecorder) values[0]).setupRunTime(
                (io.quarkus.runtime.ShutdownContext) shutdownContext,
                (io.quarkus.runtime.ThreadPoolConfig) values[1],
                (io.quarkus.runtime.LaunchMode) values[2]));
    }
}
