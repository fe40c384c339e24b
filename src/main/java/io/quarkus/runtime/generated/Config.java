package io.quarkus.runtime.generated;

import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The run-time configuration roots that the startup tasks read, filled from the configuration
 * sources (system properties among them) with their defaults.
 */
public final class Config {

    /**
     * The fields are volatile because readConfig writes them and startup tasks read them. Each one
     * stays null until readConfig has run.
     */
    public static volatile BannerRuntimeConfig BannerRuntimeConfig_2;

    public static volatile LogConfig LogConfig_2;

    public static volatile ThreadPoolConfig ThreadPoolConfig_2;

    public static volatile ShutdownConfig ShutdownConfig_2;

    /**
     * Reads the run-time roots; it runs before any run-time startup task.
     */
    public static void readConfig() {
        // The root is named quarkus.banner, which its class name does not give, so its one item is
        // read here.
        BannerRuntimeConfig bannerRuntimeConfig = new BannerRuntimeConfig();
        // When the key is absent the value defaults to true; a value that can't convert to Boolean
        // makes getOptionalValue throw.
        bannerRuntimeConfig.enabled = ConfigProvider.getConfig().getOptionalValue("quarkus.banner.enabled", Boolean.class)
                .orElse(Boolean.TRUE);
        BannerRuntimeConfig_2 = bannerRuntimeConfig;

        LogConfig logConfig = new LogConfig();
        // handleObject fills the fields from the configuration sources, using their defaults where
        // nothing is set.
        ConfigInstantiator.handleObject(logConfig);
        LogConfig_2 = logConfig;

        ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig();
        ConfigInstantiator.handleObject(threadPoolConfig);
        ThreadPoolConfig_2 = threadPoolConfig;

        ShutdownConfig shutdownConfig = new ShutdownConfig();
        ConfigInstantiator.handleObject(shutdownConfig);
        ShutdownConfig_2 = shutdownConfig;
    }
}
