/*
 * Builds a banner supplier from fixed banner text and the banner runtime config and stores it
 * under "proxykey14", where the runtime logging task reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner6 implements StartupTask
{

    @Override
    public void deploy(StartupContext startupContext)
    {
        Object[] values = new Object[2];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values)
    {
        // Config object is read from a static field and held in slot 1 until the recorder call
        // casts it back.
        values[1] = io.quarkus.runtime.generated.Config.BannerRuntimeConfig_2;

        values[0] = new io.quarkus.runtime.BannerRecorder();
        // Banner text is two concatenated literals; each embedded newline ends one row of the
        // banner.
        startupContext.putValue("proxykey14", ((io.quarkus.runtime.BannerRecorder) values[0]).provideBannerSupplier(

                "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n" +
                        "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n", (io.quarkus.runtime.BannerRuntimeConfig) values[1]));
                }
            }
