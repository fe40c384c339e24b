/*
 * Value resolver for the template call get with one argument on a non-null Map base. appliesTo
 * requires a Map instance, the name "get" and exactly one parameter. resolve evaluates that
 * parameter and hands the base, the result future and the argument futures to the $$function$$4
 * callback, which completes the result with MapTemplateExtensions.get. getPriority reports 5.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2 implements ValueResolver {
  public int getPriority() {
    return 5;
  }

  public CompletionStage resolve(EvalContext evalContext) {
    Object base = evalContext.getBase();
    CompletableFuture result = new CompletableFuture();
    List<Expression> params = evalContext.getParams();
    // The single argument future sits at index 0, where the callback reads the key.
    CompletableFuture[] promises = new CompletableFuture[]{evalContext.evaluate(params.get(0)).toCompletableFuture()};
    CompletableFuture allPromises = CompletableFuture.allOf(promises);
    MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$4 callback = new MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$4(base, result, promises);
    allPromises.whenComplete(callback);
    // The caller gets result at once; it is completed only after the key expression finishes.
    return result;
  }

  public boolean appliesTo(EvalContext evalContext) {
    Object base = evalContext.getBase();
    String name = evalContext.getName();
    if (base != null) {
      Class baseClass = base.getClass();
      if (!Map.class.isAssignableFrom(baseClass)) {
                  return false;
      }
          if (!name.equals("get")) {
            return false;
          }
      // Matches only one argument, for example map.get(key); get without arguments is rejected.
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
