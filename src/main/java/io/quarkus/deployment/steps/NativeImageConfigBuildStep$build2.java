package io.quarkus.deployment.steps;

public class NativeImageConfigBuildStep$build2 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        Object[] _unused_ = new Object[1];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] _unused_) {
        _unused_[0] = new io.quarkus.runtime.ssl.SslContextConfigurationRecorder();
        // Enabled is hard coded to true and is not read from configuration.
        Boolean Boolean = true;
        ((io.quarkus.runtime.ssl.SslContextConfigurationRecorder) _unused_[0]).setSslNativeEnabled(Boolean);
    }
}
