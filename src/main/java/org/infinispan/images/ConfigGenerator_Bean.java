/*
 * Registers ConfigGenerator as a singleton bean with the ArC container. The constructor wraps the
 * five template suppliers as field injection points and resolves the bean's types. create builds a
 * ConfigGenerator and fills its Template fields in turn, while get asks the active singleton
 * context for the instance, which calls create only when none exists yet. Any throwable raised
 * while building is rethrown unchanged through rethrowUnchecked, so checked exceptions reach
 * callers without being declared.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.qute.Template;
import io.quarkus.qute.api.ResourcePath_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

/**
 * Singleton bean for ConfigGenerator with five Template field injections. Each supplier is wrapped
 * so that the template producers see the field, and its qualifiers, as the current injection point.
 */
public class ConfigGenerator_Bean implements InjectableBean, Supplier {
    /**
     * Holds ConfigGenerator and Object, the types the bean can be injected as; it is unmodifiable
     * and getTypes returns it as is.
     */
    private final Set types;
    /**
     * Each supplier yields the provider of one Template field, already wrapped so the producer
     * sees that field as the injection point.
     */
    private final Supplier serverSupplier;
    private final Supplier tcpSupplier;
    private final Supplier udpSupplier;
    private final Supplier dnsSupplier;
    private final Supplier loggingSupplier;

    /**
     * Suppliers come in field order: server, tcp, udp, dns, logging.
     */
    public ConfigGenerator_Bean(Supplier serverSupplier, Supplier tcpSupplier, Supplier udpSupplier, Supplier dnsSupplier,
            Supplier loggingSupplier) {
        try {
            // Both types below are loaded through this loader, and the true argument also
            // initializes ConfigGenerator while the bean is built.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.serverSupplier = injectionPoint(serverSupplier, "server", null);
            this.tcpSupplier = injectionPoint(tcpSupplier, "tcp", "transport/tcp.xml");
            this.udpSupplier = injectionPoint(udpSupplier, "udp", "transport/udp.xml");
            this.dnsSupplier = injectionPoint(dnsSupplier, "dns", "transport/dns.xml");
            this.loggingSupplier = injectionPoint(loggingSupplier, "logging", null);
            HashSet typeSet = new HashSet();
            Class generatorClass = Class.forName("org.infinispan.images.ConfigGenerator", true, contextClassLoader);
            typeSet.add(generatorClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            typeSet.add(objectClass);
            this.types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable throwable) {
            // ClassNotFoundException and any other throwable leave the constructor as they are,
            // not wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * A field without a resource path takes the default qualifier, so the template is found by the
     * field's name; otherwise the ResourcePath qualifier carries the template's path.
     */
    private Supplier injectionPoint(Supplier templateSupplier, String fieldName, String resourcePath) {
        Set qualifiers = new HashSet();
        Set annotations = new HashSet();
        // Every field carries @Inject, and a ResourcePath literal, when given, is both a qualifier
        // and one of the field's annotations.
        annotations.add(InjectLiteral.INSTANCE);
        if (resourcePath == null) {
            qualifiers.addAll(Qualifiers.IP_DEFAULT_QUALIFIERS);
        } else {
            ResourcePath_Shared_AnnotationLiteral resourcePathLiteral = new ResourcePath_Shared_AnnotationLiteral(resourcePath);
            qualifiers.add(resourcePathLiteral);
            annotations.add(resourcePathLiteral);
        }
        // FixedValueSupplier hands back this one provider on every get, so all creations share it.
        return new FixedValueSupplier(new CurrentInjectionPointProvider(this, templateSupplier, Template.class, qualifiers,
                annotations, Reflections.findField(ConfigGenerator.class, fieldName), -1));
    }

    @Override
    public ConfigGenerator create(CreationalContext context) {
        try {
            // Fields are set in a fixed order, and if one fails the generator is not returned.
            ConfigGenerator generator = new ConfigGenerator();
            generator.server = inject(this.serverSupplier, context, "server");
            generator.tcp = inject(this.tcpSupplier, context, "tcp");
            generator.udp = inject(this.udpSupplier, context, "udp");
            generator.dns = inject(this.dnsSupplier, context, "dns");
            generator.logging = inject(this.loggingSupplier, context, "logging");
            return generator;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static Template inject(Supplier supplier, CreationalContext context, String fieldName) {
        try {
            // The supplier gives the wrapped provider, and the child context attaches the template
            // to the context passed to create.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
            return (Template) provider.get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.quarkus.qute.Template org.infinispan.images.ConfigGenerator." + fieldName, e);
        }
    }

    /**
     * A new CreationalContextImpl is made on each call, but the singleton context needs it only
     * when it must call create for the first instance.
     */
    @Override
    public ConfigGenerator get(CreationalContext context) {
        // No client proxy: callers share the one instance held by the singleton context.
        return (ConfigGenerator) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public String getIdentifier() {
        return "69bdd55b3c6249010963ddbf44b8655efd103542";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return ConfigGenerator.class;
    }

    /**
     * As a Supplier the bean returns itself, so it can be passed wherever a supplier of this bean
     * is expected.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the thrown object leaves as itself. The
        // method never returns, and its RuntimeException return type only lets callers write throw
        // before the call so the compiler sees that branch end.
        throw (T) thrown;
    }
}
