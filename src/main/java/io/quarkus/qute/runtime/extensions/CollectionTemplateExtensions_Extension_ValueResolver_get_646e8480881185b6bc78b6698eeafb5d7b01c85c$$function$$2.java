package io.quarkus.qute.runtime.extensions;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/**
 * Completion callback that applies CollectionTemplateExtensions.get once the index expression is
 * evaluated.
 */
public class CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2 implements BiConsumer {
  private final Object arg$1;

  private final CompletableFuture arg$2;

  private final CompletableFuture[] arg$3;

  public void accept(Object u, Object v) {
    try {
      Object base0 = arg$1;
      CompletableFuture whenComplete = arg$2;
      CompletableFuture[] promises3 = arg$3;
      // A failed parameter evaluation fails the result with the same throwable.
      if (v != null) {
                  whenComplete.completeExceptionally((Throwable) v);
              } else {
        // The future is already complete, so get does not block.
        Object index = ((CompletableFuture) promises3[0]).get();
        try {
          // The index must be an Integer, otherwise the cast fails and the result completes
          // exceptionally.
          whenComplete.complete(CollectionTemplateExtensions.get((List) base0, (Integer) index));
        } catch (Throwable e5) {
          whenComplete.completeExceptionally(e5);
        }
      }
    } catch (Throwable e) {
      throw CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2.BiConsumer_rethrow(e);
    }
  }

  public CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$2(Object arg$1,
      CompletableFuture arg$2, CompletableFuture[] arg$3) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
    this.arg$3 = arg$3;
  }

  private static <T extends Throwable> RuntimeException BiConsumer_rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
