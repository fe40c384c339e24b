/*
 * Describes JavaMain as a Singleton-scoped ArC bean that carries QuarkusMain as a stereotype. The
 * constructor resolves the types and stereotypes once. get looks up the singleton context and
 * returns the real instance directly, with no client proxy. The context calls create only when it
 * holds no instance yet.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.annotations.QuarkusMain;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JavaMain_Bean implements InjectableBean, Supplier {
    private final Set stereotypes;
    private final Set types;

    @Override
    public JavaMain create(CreationalContext context) {
        return new JavaMain();
    }

    @Override
    public String getIdentifier() {
        return "1561479adc12c3a1af6542f0dcda3cee8179f8db";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Set getStereotypes() {
        return this.stereotypes;
    }

    @Override
    public Class getBeanClass() {
        return JavaMain.class;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public JavaMain_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet typeSet = new HashSet();
            Class mainClass = Class.forName("org.infinispan.images.JavaMain", true, contextClassLoader);
            typeSet.add(mainClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            typeSet.add(objectClass);
            this.types = Collections.unmodifiableSet(typeSet);
            // QuarkusMain is reported through getStereotypes. The set is wrapped unmodifiable,
            // like the types, so callers cannot alter either.
            HashSet stereotypeSet = new HashSet();
            stereotypeSet.add(QuarkusMain.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public JavaMain get(CreationalContext context) {
        ArcContainer container = Arc.container();
        // A fresh creational context is made on every call. The singleton context uses it only
        // when it must create the instance, so create runs once per context.
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (JavaMain) container.getActiveContext(Singleton.class).get(this, creationalContext);
    }

    /**
     * The Supplier form returns this bean descriptor itself, not a JavaMain. Code holding it as a
     * Supplier obtains the bean, not an instance.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
