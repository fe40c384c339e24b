package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.Expression;
import io.quarkus.qute.ValueResolver;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

/**
 * Template resolver for get(key) on Map bases, backed by MapTemplateExtensions.get.
 */
public class MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2 implements ValueResolver {
  public int getPriority() {
    return 5;
  }

  /**
   * Evaluates the key parameter first; the result is delivered through the callback, not returned
   * directly.
   */
  public CompletionStage resolve(EvalContext evalContext) {
    Object base0 = evalContext.getBase();
    CompletableFuture whenComplete = new CompletableFuture();
    String name1 = evalContext.getName();
    List left = evalContext.getParams();
    CompletableFuture[] promises3 = new CompletableFuture[]{evalContext.evaluate((Expression) left.get(0)).toCompletableFuture()};
    CompletableFuture promise0 = CompletableFuture.allOf(promises3);
    MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$4 whenComplete3 = new MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$4(base0, whenComplete, promises3);
    ((CompletionStage) promise0).whenComplete((BiConsumer) whenComplete3);
    return (CompletionStage) whenComplete;
  }

  /**
   * Applies only to a non-null Map base, the name get and exactly one parameter.
   */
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
      if (Integer.compare(1, ((Collection) evalContext.getParams()).size()) == 0) {
        return true;
      } else {
                  return false;
      }
    } else {
              return false;
    }
  }
}
