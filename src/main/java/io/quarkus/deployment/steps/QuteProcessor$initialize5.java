package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers the QuteContext supplier in ArcRecorder.supplierMap, under the key that the synthetic
 * QuteContext bean reads, with the generated value resolvers and the templates to load.
 */
public class QuteProcessor$initialize5 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        Object[] _unused_ = new Object[7];
        deploy_0(startupContext, _unused_);
    }

    public void deploy_0(StartupContext startupContext, Object[] _unused_) {
        _unused_[1] = new io.quarkus.qute.runtime.QuteConfig();
        // The suffixes of default-named templates come from quarkus.qute.suffixes, or its default.
        io.quarkus.runtime.configuration.ConfigInstantiator.handleObject(_unused_[1]);

        _unused_[2] = new ArrayList();
        ((Collection) _unused_[2]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c");
        ((Collection) _unused_[2]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((Collection) _unused_[2]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((Collection) _unused_[2]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");

        // Every file under templates/; the engine loads each one when it is built.
        _unused_[3] = new ArrayList();
        ((Collection) _unused_[3]).add("server.html");
        ((Collection) _unused_[3]).add("logging.txt");
        ((Collection) _unused_[3]).add("transport/tcp.xml");
        ((Collection) _unused_[3]).add("transport/udp.xml");
        ((Collection) _unused_[3]).add("transport/dns.xml");

        _unused_[4] = new ArrayList();
        _unused_[5] = new HashMap();

        _unused_[0] = new io.quarkus.qute.runtime.QuteRecorder();
        Object quteContextSupplier = ((io.quarkus.qute.runtime.QuteRecorder) _unused_[0]).createContext(
                (io.quarkus.qute.runtime.QuteConfig) _unused_[1], (java.util.List) _unused_[2],
                (java.util.List) _unused_[3], (java.util.List) _unused_[4], (java.util.Map) _unused_[5]);

        _unused_[6] = new HashMap();
        ((Map) _unused_[6]).put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
                quteContextSupplier);
        new io.quarkus.arc.runtime.ArcRecorder().initStaticSupplierBeans((java.util.Map) _unused_[6]);
    }
}
