/*
 * Assembles the beans and observers that a new Components object is built from. getComponents
 * fills a map of bean objects keyed by identifier strings and passes that map to the observer
 * step. It then returns the map's values together with an empty interceptor list and an empty
 * decorator map. A bean that depends on another receives it as a Supplier looked up from the same
 * map, so each dependency has to be put before the bean that needs it is constructed.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Default_ComponentsProvider implements ComponentsProvider
{

    /**
     * Beans are registered before observers, because the observer step is handed the already
     * filled bean map.
     */
    @Override
    public Components getComponents()
    {
        // Raw map keyed by identifier string; putting an existing key again would silently replace
        // the earlier bean, and only the values leave this method.
        Map beans = new HashMap<>();
        addBeans1(beans);
        List observers = new ArrayList<>();
        addObservers1(beans, observers);
        // Interceptors and decorators are left empty and handed to Components as they are.
        List interceptors = new ArrayList<>();
        Map decorators = new HashMap<>();
        // beans.values() is a live view of the map, so Components receives every registered bean
        // without the keys.
        return new Components(beans.values(), observers, interceptors, decorators);
    }

    /**
     * Appends two observer objects to the list, in the order shown.
     */
    private void addObservers1(Map beans, List observers)
    {
        observers.add(new io.quarkus.qute.runtime.VariantTemplateProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b());
        observers.add(new io.quarkus.qute.runtime.EngineProducer_Observer_Synthetic_5ca7449e3ab1631e7e8ed910338051c00d29a79b());
    }

    /**
     * Order of the puts is the contract here: each beans.get returns null for a key not yet put,
     * and that null would reach the dependent's constructor. Each fetched bean is cast to
     * Supplier, so a bean that does not implement Supplier fails with ClassCastException at the
     * cast.
     */
    private void addBeans1(Map beans)
    {
        beans.put("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe", new io.quarkus.arc.runtime.CommandLineArgumentsProducer_Bean());
        beans.put("62c304882df3b12a298c51fbfc87f2f1a782e5f2", new io.quarkus.qute.runtime.QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean());

        // The context bean put just above is fetched so the engine producer bean can be given it
        // as a Supplier.
        Supplier quteContextSupplier = (Supplier) beans.get("62c304882df3b12a298c51fbfc87f2f1a782e5f2");
        beans.put("80f487c919f9e73d18568c759df63392f3e385a5", new io.quarkus.qute.runtime.EngineProducer_Bean(quteContextSupplier));
        beans.put("85aea2aa843b6daf4e6f5b5a8fcb4564ef2d64fd", new org.infinispan.images.IdentitiesGenerator_Bean());

        // Fetching the same key again returns the same instance, so the engine producer and the
        // variant template producer share one context bean.
        Supplier quteContextSupplier2 = (Supplier) beans.get("62c304882df3b12a298c51fbfc87f2f1a782e5f2");
        beans.put("0e7a1ea6b42c536f61228b15418b170b11af57f6", new io.quarkus.qute.runtime.VariantTemplateProducer_Bean(quteContextSupplier2));

        Supplier engineProducerSupplier = (Supplier) beans.get("80f487c919f9e73d18568c759df63392f3e385a5");
        beans.put("b14657d670102a2cf49f762a10493797e72fb13b", new io.quarkus.qute.runtime.TemplateProducer_Bean(engineProducerSupplier));

        Supplier templateProducerSupplier = (Supplier) beans.get("b14657d670102a2cf49f762a10493797e72fb13b");
        beans.put("5afc3279e80ac06cc336bb07df7b8eb0d7dd9f81", new io.quarkus.qute.runtime.TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean(templateProducerSupplier));

        Supplier templateProducerSupplier2 = (Supplier) beans.get("b14657d670102a2cf49f762a10493797e72fb13b");
        beans.put("84dde47640808021ecaf9678eff5bdd4191c4769", new io.quarkus.qute.runtime.TemplateProducer_ProducerMethod_getDefaultTemplate_53387d3d1bebac71cbca4d1839b28cb23fcb9a21_Bean(templateProducerSupplier2));

        // The config generator's constructor is positional: two suppliers for the default-template
        // method bean and three for the template method bean, passed in exactly this order, all
        // taken from the same two map entries.
        Supplier getDefaultTemplateSupplier = (Supplier) beans.get("84dde47640808021ecaf9678eff5bdd4191c4769");
        Supplier getTemplateSupplier = (Supplier) beans.get("5afc3279e80ac06cc336bb07df7b8eb0d7dd9f81");
        Supplier getTemplateSupplier2 = (Supplier) beans.get("5afc3279e80ac06cc336bb07df7b8eb0d7dd9f81");
        Supplier getTemplateSupplier3 = (Supplier) beans.get("5afc3279e80ac06cc336bb07df7b8eb0d7dd9f81");
        Supplier getDefaultTemplateSupplier2 = (Supplier) beans.get("84dde47640808021ecaf9678eff5bdd4191c4769");
        beans.put("69bdd55b3c6249010963ddbf44b8655efd103542", new org.infinispan.images.ConfigGenerator_Bean(getDefaultTemplateSupplier, getTemplateSupplier, getTemplateSupplier2, getTemplateSupplier3, getDefaultTemplateSupplier2));
        beans.put("1561479adc12c3a1af6542f0dcda3cee8179f8db", new org.infinispan.images.JavaMain_Bean());

        Supplier configGeneratorSupplier = (Supplier) beans.get("69bdd55b3c6249010963ddbf44b8655efd103542");
        Supplier identitiesGeneratorSupplier = (Supplier) beans.get("85aea2aa843b6daf4e6f5b5a8fcb4564ef2d64fd");
        beans.put("3a05879d70f22dda092feb7523273c5c394f10fc", new org.infinispan.images.Main_Bean(configGeneratorSupplier, identitiesGeneratorSupplier));
        beans.put("c8ee672944d6899e4e337112e137c53907649264", new io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Bean());
        beans.put("2b51adc9cd67a385ac5bb5d55b3a8034eaaa659a", new io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Bean());
        beans.put("22e6f7557f9f88f33a6ff093bebe1f5c1640840a", new io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Bean());
        beans.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new io.quarkus.arc.runtime.LifecycleEventRunner_Bean());

        Supplier engineProducerSupplier2 = (Supplier) beans.get("80f487c919f9e73d18568c759df63392f3e385a5");
        beans.put("165f12e94049de99105a7bf41d730c6e744503f2", new io.quarkus.qute.runtime.EngineProducer_ProducerMethod_getEngine_c290ac77b5ddc72ba3c5d947ca626000e2af78bc_Bean(engineProducerSupplier2));

        Supplier commandLineArgsSupplier = (Supplier) beans.get("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe");
        beans.put("f447fdf257d3038385b5feaae4eab95076bb7b59", new io.quarkus.arc.runtime.CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(commandLineArgsSupplier));

        Supplier variantTemplateSupplier = (Supplier) beans.get("0e7a1ea6b42c536f61228b15418b170b11af57f6");
        beans.put("550b091b7055a7d06ee1008732bd2fc97716cdf5", new io.quarkus.qute.runtime.VariantTemplateProducer_ProducerMethod_getVariantTemplate_6d400679a57243b699c9560de42dbac7237662f0_Bean(variantTemplateSupplier));

        Supplier variantTemplateSupplier2 = (Supplier) beans.get("0e7a1ea6b42c536f61228b15418b170b11af57f6");
        beans.put("2f9d0a2f93ea86380d14f2d9e73b64b2d31f3401", new io.quarkus.qute.runtime.VariantTemplateProducer_ProducerMethod_getDefaultVariantTemplate_a27fa572102bf9d9793cd6ddab33a3447b4c9901_Bean(variantTemplateSupplier2));
        beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean());
    }

}
