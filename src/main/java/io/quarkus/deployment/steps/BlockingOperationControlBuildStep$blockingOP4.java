/*
 * Passes a newly created, empty list to BlockingOperationRecorder.control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class BlockingOperationControlBuildStep$blockingOP4 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        values[1] = new ArrayList();
        // Slots 1 and 2 refer to the same list object, so the list passed below is the one created
        // just above.
        values[2] = values[1];

        values[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        ((io.quarkus.runtime.BlockingOperationRecorder) values[0]).control((java.util.List) values[2]);
    }
}
