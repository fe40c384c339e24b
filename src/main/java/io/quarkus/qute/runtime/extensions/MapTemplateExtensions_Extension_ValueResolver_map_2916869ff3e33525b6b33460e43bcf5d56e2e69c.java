/*
 * Value resolver for any name on a non-null Map base with no arguments. It answers synchronously
 * by passing the base map and the requested name to MapTemplateExtensions.map and wrapping the
 * return value in an already completed future. getPriority reports 5.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.ValueResolver;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c implements ValueResolver {
  public int getPriority() {
    return 5;
  }

  public CompletionStage resolve(EvalContext evalContext) {
    Object base = evalContext.getBase();
    String name = evalContext.getName();
    // No argument has to be evaluated, so the future is already complete when returned.
    return CompletableFuture.completedFuture(MapTemplateExtensions.map((Map) base, name));
  }

  public boolean appliesTo(EvalContext evalContext) {
    Object base = evalContext.getBase();
    String name = evalContext.getName();
    if (base != null) {
      Class baseClass = base.getClass();
      // Any Map implementation is accepted because the runtime class is tested.
      if (!Map.class.isAssignableFrom(baseClass)) {
                  return false;
      }
          // The name is not checked, so map.foo or map.size both apply as long as no parameters
          // are given.
          if (Integer.compare(0, evalContext.getParams().size()) == 0) {
        return true;
      } else {
                  return false;
      }
    } else {
              return false;
    }
  }
}
