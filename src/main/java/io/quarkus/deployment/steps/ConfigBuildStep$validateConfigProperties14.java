package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class ConfigBuildStep$validateConfigProperties14 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] _unused_ = new Object[3];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_)
    {
        // An empty map is passed, so validation has no properties in it to check.
        _unused_[1] = new HashMap();
        _unused_[2] = _unused_[1];

        _unused_[0] = new io.quarkus.arc.runtime.ConfigRecorder();
        Object _unused_1_0 = _unused_[2];
        ((io.quarkus.arc.runtime.ConfigRecorder) _unused_[0]).validateConfigProperties((java.util.Map) _unused_1_0);
    }
}
