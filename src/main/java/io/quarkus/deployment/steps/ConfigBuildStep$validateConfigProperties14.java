/*
 * Passes a newly created, empty map to ConfigRecorder.validateConfigProperties.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class ConfigBuildStep$validateConfigProperties14 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        values[1] = new HashMap();
        // Both slots hold the same map object, so the map passed below is the one created above.
        values[2] = values[1];

        values[0] = new io.quarkus.arc.runtime.ConfigRecorder();
        ((io.quarkus.arc.runtime.ConfigRecorder) values[0]).validateConfigProperties((java.util.Map) values[2]);
    }
}
