/*
 * Application class whose static initializer runs six static-init steps against one StartupContext
 * and keeps it in STARTUP_CONTEXT. doStart then records the arguments, reads run-time
 * configuration with Config.readConfig, and runs seven run-time steps against that same context;
 * doStop closes it. Steps pass values to each other through the context, for example
 * ThreadPoolSetup$createExecutor7 stores the executor that ArcProcessor$setupExecutor8 reads.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.ArcProcessor$generateResources13;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor8;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner6;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP4;
import io.quarkus.deployment.steps.CommandLineArgumentsProcessor$commandLineArgs1;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties14;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent15;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit9;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit3;
import io.quarkus.deployment.steps.NativeImageConfigBuildStep$build2;
import io.quarkus.deployment.steps.QuteProcessor$initialize5;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown10;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor7;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.Timing;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;

/**
 * The application that Quarkus.run loads by this name: the static-init tasks run once, when the
 * class is loaded, and the run-time tasks in doStart, in the order that their context keys need.
 */
public class ApplicationImpl extends Application {

    /**
     * Shared by static init and doStart; if static init throws, the JVM marks the class unusable,
     * so doStart never sees a half-built context.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Set before any logging step, because java.util.logging chooses its LogManager from this
        // property once, when it first initialises.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted();
        StartupContext startupContext = new StartupContext();
        new NativeImageConfigBuildStep$build2().deploy(startupContext);
        new LoggingResourceProcessor$setupLoggingStaticInit3().deploy(startupContext);
        new CommandLineArgumentsProcessor$commandLineArgs1().deploy(startupContext);
        new BlockingOperationControlBuildStep$blockingOP4().deploy(startupContext);
        // Runs before ArcProcessor$generateResources13, so the QuteContext supplier is already in
        // ArcRecorder's map by that step.
        new QuteProcessor$initialize5().deploy(startupContext);
        new ArcProcessor$generateResources13().deploy(startupContext);
        STARTUP_CONTEXT = startupContext;
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext startupContext = STARTUP_CONTEXT;
        // Set before any run-time step, so steps that read the arguments see the values from this
        // call.
        startupContext.setCommandLineArguments(args);
        // Must come before the run-time steps: ThreadPoolSetup$createExecutor7 and
        // ShutdownListenerBuildStep$setupShutdown10 read the static roots filled here, which are
        // null until then.
        Config.readConfig();
        new BannerProcessor$recordBanner6().deploy(startupContext);
        // Stores the executor under proxykey11, which the next step reads, so these two lines
        // cannot swap.
        new ThreadPoolSetup$createExecutor7().deploy(startupContext);
        new ArcProcessor$setupExecutor8().deploy(startupContext);
        new LoggingResourceProcessor$setupLoggingRuntimeInit9().deploy(startupContext);
        new ShutdownListenerBuildStep$setupShutdown10().deploy(startupContext);
        new ConfigBuildStep$validateConfigProperties14().deploy(startupContext);
        // Runs last, after the executor, logging, shutdown listeners and config validation steps
        // have all run.
        new LifecycleEventsBuildStep$startupEvent15().deploy(startupContext);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "1.4.2.Final", "cdi, qute",
                ProfileManager.getActiveProfile(), false);
    }

    @Override
    protected void doStop() {
        // Closes the single context created in static init; no separate context is made for each
        // start.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "config-generator";
    }
}
