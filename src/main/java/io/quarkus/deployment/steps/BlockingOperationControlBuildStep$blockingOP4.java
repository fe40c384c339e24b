package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class BlockingOperationControlBuildStep$blockingOP4 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] _unused_ = new Object[3];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_)
    {
        // The list is empty, so control is called with no entries.
        _unused_[1] = new ArrayList();
        _unused_[2] = _unused_[1];

        _unused_[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        Object _unused_1_0 = _unused_[2];
        ((io.quarkus.runtime.BlockingOperationRecorder) _unused_[0]).control((java.util.List) _unused_1_0);
    }
}
