/*
 * Wraps the raw command-line arguments in a listener object through ArcRecorder and stores it
 * under "proxykey6", where the bean container task adds it to its listener list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class CommandLineArgumentsProcessor$commandLineArgs1 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();
        // The raw arguments are looked up by this full key string and must be a Supplier for the
        // cast below.
        Object rawArgs = startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        Object commandLineArgsListener = ((io.quarkus.arc.runtime.ArcRecorder)

                values[0]).initCommandLineArgs((java.util.function.Supplier) rawArgs);
        startupContext.putValue("proxykey6", commandLineArgsListener);
    }
}
