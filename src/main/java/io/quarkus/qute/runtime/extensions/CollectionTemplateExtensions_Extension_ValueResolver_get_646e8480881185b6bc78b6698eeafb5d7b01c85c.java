package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

/**
 * Template resolver for get(index) on List bases, backed by CollectionTemplateExtensions.get.
 */
public class CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c implements ValueResolver {
  /**
   * Matches only a non-null List base, the name get and exactly one parameter; a null base never
   * matches.
   */
  public boolean appliesTo(EvalContext evalContext) {
    Object base = evalContext.getBase();
    String name = evalContext.getName();
    if (base != null) {
      Class baseClass = base.getClass();
      if (!List.class.isAssignableFrom(baseClass)) {
                  return false;
      }
          if (!name.equals("get")) {
            return false;
          }
      if (Integer.compare(1, ((Collection) evalContext.getParams()).size()) == 0) {
        return true;
      } else {
                  return false;
      }
    } else {
              return false;
    }
  }

  /**
   * Evaluates the single parameter asynchronously and completes the returned future once it is
   * ready; resolve relies on appliesTo having ensured one parameter exists.
   */
  public CompletionStage resolve(EvalContext evalContext) {
    Object base0 = evalContext.getBase();
    CompletableFuture whenComplete = new CompletableFuture();
    String name1 = evalContext.getName();
    List left = evalContext.getParams();
    CompletableFuture[] promises3 = new CompletableFuture[]{evalContext.evaluate((Expression) left.get(0)).toCompletableFuture()};
    CompletableFuture promise0 = CompletableFuture.allOf(promises3);
    CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2 whenComplete3 = new CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2(base0, whenComplete, promises3);
    ((CompletionStage) promise0).whenComplete((BiConsumer) whenComplete3);
    return (CompletionStage) whenComplete;
  }

  /**
   * Every extension resolver here shares priority 5.
   */
  public int getPriority() {
    return 5;
  }
}
