/*
 * Stands in for the application-scoped IdentitiesGenerator. process and toString look up the
 * current instance in the context captured at construction, create it through the bean if it is
 * absent, and forward the call.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.File;
import java.io.IOException;

public class IdentitiesGenerator_ClientProxy extends IdentitiesGenerator implements ClientProxy {
    private final InjectableContext context;
    private final IdentitiesGenerator_Bean bean;

    public void process(File identitiesFile, File outputDir) throws IOException {
        // A null bean means this object is acting as a plain IdentitiesGenerator. For example, a
        // call from the superclass constructor runs before the field is set, so the inherited
        // method is used.
        if (this.bean != null) {
            this.arc$delegate().process(identitiesFile, outputDir);
        } else {
            super.process(identitiesFile, outputDir);
        }
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    private IdentitiesGenerator arc$delegate() {
        IdentitiesGenerator_Bean localBean = this.bean;
        InjectableContext localContext = this.context;
        // The one-argument get only returns an existing instance. The two-argument form with a
        // fresh creational context creates and stores one when none exists.
        Object instance = localContext.get(localBean);
        if (instance == null) {
            CreationalContextImpl creationalContext = new CreationalContextImpl(localBean);
            instance = localContext.get(localBean, creationalContext);
        }

        return (IdentitiesGenerator) instance;
    }

    public IdentitiesGenerator_ClientProxy(IdentitiesGenerator_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }
}
