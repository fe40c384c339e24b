/*
 * Stands in for the application-scoped Main. run and toString resolve the current Main from the
 * context captured at construction and forward to it. If the context holds none, they create it
 * through the bean.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

public class Main_ClientProxy extends Main implements ClientProxy {
    private final Main_Bean bean;
    private final InjectableContext context;

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    /**
     * A null bean means this object is acting as a plain Main, as when Main's own constructor
     * calls run before the field is set. In that case the inherited run executes.
     */
    public int run(String[] args) {
        return this.bean != null ? this.arc$delegate().run(args) : super.run(args);
    }

    public Main_ClientProxy(Main_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private Main arc$delegate() {
        Main_Bean localBean = this.bean;
        InjectableContext localContext = this.context;
        // The instance is looked up on every call, not cached, so the proxy always uses what the
        // context currently holds.
        Object instance = localContext.get(localBean);
        if (instance == null) {
            CreationalContextImpl creationalContext = new CreationalContextImpl(localBean);
            instance = localContext.get(localBean, creationalContext);
        }

        return (Main) instance;
    }
}
