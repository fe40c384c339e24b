/*
 * Value resolver for the template call containsKey with one argument on a non-null Map base.
 * appliesTo checks the base type, the name and the argument count. resolve evaluates the argument
 * expression asynchronously. Once the argument is ready, the $$function$$3 callback completes the
 * returned future from MapTemplateExtensions.containsKey. getPriority reports 5.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2 implements ValueResolver {
  public CompletionStage resolve(EvalContext evalContext) {
    Object base = evalContext.getBase();
    CompletableFuture result = new CompletableFuture();
    List<Expression> params = evalContext.getParams();
    // A one-element array of futures, indexed as promises[0] by the callback.
    CompletableFuture[] promises = new CompletableFuture[]{evalContext.evaluate(params.get(0)).toCompletableFuture()};
    CompletableFuture allPromises = CompletableFuture.allOf(promises);
    MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3 callback = new MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3(base, result, promises);
    allPromises.whenComplete(callback);
    // Returned at once and completed later, when the callback runs after the argument finishes.
    return result;
  }

  public int getPriority() {
    return 5;
  }

  public boolean appliesTo(EvalContext evalContext) {
    Object base = evalContext.getBase();
    String name = evalContext.getName();
    if (base != null) {
      Class baseClass = base.getClass();
      // The runtime class of the base is tested, so every Map implementation passes this check.
      if (!Map.class.isAssignableFrom(baseClass)) {
                  return false;
      }
          if (!name.equals("containsKey")) {
            return false;
          }
      // Exactly one argument is required: map.containsKey(k) matches, while containsKey with zero
      // or two arguments does not.
      if (Integer.compare(1, evalContext.getParams().size()) == 0) {
        return true;
      } else {
                  return false;
      }
    } else {
              return false;
    }
  }
}
