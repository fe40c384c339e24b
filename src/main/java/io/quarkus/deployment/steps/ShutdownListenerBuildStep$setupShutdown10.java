/*
 * Run-time startup step that calls ShutdownRecorder.setListeners with an empty listener list and
 * the ShutdownConfig root. That root is filled by Config.readConfig, which doStart calls before
 * this step.
 */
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
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[1] = new ArrayList();
        // This static field stays null until Config.readConfig has run, so calling this step
        // earlier would hand the recorder null.
        values[2] = io.quarkus.runtime.generated.Config.ShutdownConfig_2;

        values[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
        ((io.quarkus.runtime.shutdown.ShutdownRecorder) values[0]).setListeners((java.util.List) values[1],
                (io.quarkus.runtime.shutdown.ShutdownConfig) values[2]);
    }
}
