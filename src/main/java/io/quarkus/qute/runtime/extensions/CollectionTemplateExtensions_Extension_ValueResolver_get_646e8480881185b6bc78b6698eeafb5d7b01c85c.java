/*
 * Value resolver for template calls named get with exactly one argument on a non-null List base.
 * appliesTo performs that filtering. resolve evaluates the argument expression and waits for it
 * via allOf. It then hands the base, the result future and the argument futures to the
 * $$function$$2 callback, which performs the lookup. getPriority reports 5.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c implements ValueResolver {
  public boolean appliesTo(EvalContext evalContext) {
    Object base = evalContext.getBase();
    String name = evalContext.getName();
    if (base != null) {
      Class baseClass = base.getClass();
      // The runtime class of the base decides the match, so any List implementation is accepted.
      if (!List.class.isAssignableFrom(baseClass)) {
                  return false;
      }
          if (!name.equals("get")) {
            return false;
          }
      // Only an exact count of one matches: list.get(0) applies, while get with no arguments or
      // two arguments returns false.
      if (Integer.compare(1, evalContext.getParams().size()) == 0) {
        return true;
      } else {
                  return false;
      }
    } else {
              return false;
    }
  }

  public CompletionStage resolve(EvalContext evalContext) {
    Object base = evalContext.getBase();
    CompletableFuture result = new CompletableFuture();
    List<Expression> params = evalContext.getParams();
    // A one-element array, so the callback reads the index from promises[0].
    CompletableFuture[] promises = new CompletableFuture[]{evalContext.evaluate(params.get(0)).toCompletableFuture()};
    CompletableFuture allPromises = CompletableFuture.allOf(promises);
    CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2 callback = new CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2(base, result, promises);
    allPromises.whenComplete(callback);
    // result is returned before the argument may have finished and is completed later by the
    // callback.
    return result;
  }

  public int getPriority() {
    return 5;
  }
}
