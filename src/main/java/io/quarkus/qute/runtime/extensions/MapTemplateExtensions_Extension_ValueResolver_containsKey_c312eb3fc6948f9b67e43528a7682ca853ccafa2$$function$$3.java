/*
 * Completion callback for the map containsKey resolver. After the single argument future
 * completes, it passes the base cast to Map and the key to MapTemplateExtensions.containsKey. It
 * then completes result with the answer or with any thrown error.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3 implements BiConsumer {
  private final CompletableFuture[] promises;

  private final CompletableFuture result;

  private final Object base;

  public MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3(Object base,
      CompletableFuture result, CompletableFuture[] promises) {
    this.base = base;
    this.result = result;
    this.promises = promises;
  }

  /**
   * u is ignored; the key comes from promises[0], because the combined allOf future has no value.
   */
  public void accept(Object u, Object failure) {
    try {
      if (failure != null) {
                  // An argument evaluation failure is forwarded to result unchanged.
                  result.completeExceptionally((Throwable) failure);
              } else {
        // The key is used without any cast, so any object value, null included, reaches
        // containsKey.
        Object key = promises[0].get();
        try {
          result.complete(MapTemplateExtensions.containsKey((Map) base, key));
        } catch (Throwable e) {
          // An error thrown by the cast or by containsKey becomes an exceptional completion
          // instead of escaping the callback.
          result.completeExceptionally(e);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
