/*
 * Creates an SslContextConfigurationRecorder and passes a fixed true to setSslNativeEnabled; no
 * context values are read or written.
 */
package io.quarkus.deployment.steps;

public class NativeImageConfigBuildStep$build2 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] values) {
        values[0] = new io.quarkus.runtime.ssl.SslContextConfigurationRecorder();
        ((io.quarkus.runtime.ssl.SslContextConfigurationRecorder) values[0]).setSslNativeEnabled(true);
    }
}
