/*
 * Sets up runtime logging from the log config, two empty lists and the banner supplier that the
 * banner task stored under "proxykey14".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class LoggingResourceProcessor$setupLoggingRuntimeInit9 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        Object[] values = new Object[6];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[1] = io.quarkus.runtime.generated.Config.LogConfig_2;
        values[2] = new ArrayList();
        // Each pair of slots, 2 and 3 and then 4 and 5, refers to one list object.
        values[3] = values[2];
        values[4] = new ArrayList();
        values[5] = values[4];
        values[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        // The stored banner value must be a RuntimeValue, or the cast in the call below throws
        // ClassCastException.
        Object bannerSupplier = startupContext.getValue("proxykey14");
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) values[0]).initializeLogging(
                (io.quarkus.runtime.logging.LogConfig) values[1],
                (java.util.List) values[3],
                (java.util.List) values[5],
                (io.quarkus.runtime.RuntimeValue) bannerSupplier);
    }
}
