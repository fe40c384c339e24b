/*
 * Completion callback for the map get resolver. When the single argument future finishes, it looks
 * up the key with MapTemplateExtensions.get on the base cast to Map. It then completes result with
 * that value or with the thrown error.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$4 implements BiConsumer {
  private final CompletableFuture[] promises;

  private final CompletableFuture result;

  private final Object base;

  /**
   * u carries no value from the allOf future; the key is read from promises[0].
   */
  public void accept(Object u, Object failure) {
    try {
      if (failure != null) {
                  // A failure while evaluating the key is forwarded directly to result.
                  result.completeExceptionally((Throwable) failure);
              } else {
        // The key is passed on without a cast, so its type is not restricted here.
        Object key = promises[0].get();
        try {
          result.complete(MapTemplateExtensions.get((Map) base, key));
        } catch (Throwable e) {
          // Errors from the Map cast or from the lookup end up in result instead of propagating
          // out of the callback.
          result.completeExceptionally(e);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$4(Object base,
      CompletableFuture result, CompletableFuture[] promises) {
    this.base = base;
    this.result = result;
    this.promises = promises;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
