/*
 * Completion callback for the list get resolver. Once the single argument future finishes, it
 * calls CollectionTemplateExtensions.get with the base cast to List and the argument cast to
 * Integer. It then completes result with that value or with any error thrown.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2 implements BiConsumer {
  private final Object base;

  private final CompletableFuture result;

  private final CompletableFuture[] promises;

  /**
   * u is not used because the combined allOf future carries no value; the argument is read from
   * promises[0] instead.
   */
  public void accept(Object u, Object failure) {
    try {
      if (failure != null) {
                  // A failure in evaluating the argument is passed straight to result.
                  result.completeExceptionally((Throwable) failure);
              } else {
        // The combined future has completed without failure at this point, so get on the single
        // argument future returns its value.
        Object index = promises[0].get();
        try {
          // A non-Integer argument or a non-List base makes the cast throw, and the inner catch
          // turns that into an exceptional result.
          result.complete(CollectionTemplateExtensions.get((List) base, (Integer) index));
        } catch (Throwable e) {
          result.completeExceptionally(e);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2(Object base,
      CompletableFuture result, CompletableFuture[] promises) {
    this.base = base;
    this.result = result;
    this.promises = promises;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
