/*
 * Creates a LoggingSetupRecorder and calls initializeLoggingForImageBuild; no value is read from
 * or stored in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingResourceProcessor$setupLoggingStaticInit3 implements StartupTask {

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) values[0]).initializeLoggingForImageBuild();
    }

    @Override
    public void deploy(StartupContext startupContext) {
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }
}
