/*
 * Startup step that assembles the arguments for QuteRecorder.createContext in a seven-slot values
 * array and registers the returned supplier with ArcRecorder. Slot 1 holds the QuteConfig filled
 * from configuration, slot 2 the value resolver class names, slot 3 the template paths, slots 4
 * and 5 an empty list and map, slot 0 the recorder, and slot 6 the key-to-supplier map.
 * ApplicationImpl runs it during static init, before ArcProcessor$generateResources13.
 */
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
        // Slots 0 to 6, one for each value below; deploy_0 fills them and reads them back by
        // index, so the size must cover the highest index used.
        Object[] values = new Object[7];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // handleObject fills this fresh instance in place, so the same object is the one passed on
        // to createContext.
        values[1] = new io.quarkus.qute.runtime.QuteConfig();
        // The suffixes of default-named templates come from quarkus.qute.suffixes, or its default.
        io.quarkus.runtime.configuration.ConfigInstantiator.handleObject(values[1]);

        // Resolvers are named by class name strings, not Class objects; createContext receives
        // them as a plain List.
        values[2] = new ArrayList();
        ((Collection) values[2]).add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c");
        ((Collection) values[2]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((Collection) values[2]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((Collection) values[2]).add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");

        // Every file under templates/; the engine loads each one when it is built.
        values[3] = new ArrayList();
        ((Collection) values[3]).add("server.html");
        ((Collection) values[3]).add("logging.txt");
        ((Collection) values[3]).add("transport/tcp.xml");
        ((Collection) values[3]).add("transport/udp.xml");
        ((Collection) values[3]).add("transport/dns.xml");

        // Slots 4 and 5 reach createContext empty.
        values[4] = new ArrayList();
        values[5] = new HashMap();

        values[0] = new io.quarkus.qute.runtime.QuteRecorder();
        Object quteContextSupplier = ((io.quarkus.qute.runtime.QuteRecorder) values[0]).createContext(
                (io.quarkus.qute.runtime.QuteConfig) values[1], (java.util.List) values[2],
                (java.util.List) values[3], (java.util.List) values[4], (java.util.Map) values[5]);

        // A single entry maps that key to the supplier; changing the key here without changing the
        // side that reads it would leave the QuteContext bean with no supplier.
        values[6] = new HashMap();
        ((Map) values[6]).put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
                quteContextSupplier);
        new io.quarkus.arc.runtime.ArcRecorder().initStaticSupplierBeans((java.util.Map) values[6]);
    }
}
