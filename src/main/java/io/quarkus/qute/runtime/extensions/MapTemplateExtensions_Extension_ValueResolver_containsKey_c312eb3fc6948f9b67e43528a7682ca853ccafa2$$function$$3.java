package io.quarkus.qute.runtime.extensions;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/**
 * Callback that runs MapTemplateExtensions.containsKey after the key expression completes.
 */
public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3 implements BiConsumer {
  private final CompletableFuture[] arg$3;

  private final CompletableFuture arg$2;

  private final Object arg$1;

  public MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3(Object arg$1,
      CompletableFuture arg$2, CompletableFuture[] arg$3) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
    this.arg$3 = arg$3;
  }

  public void accept(Object u, Object v) {
    try {
      Object base0 = arg$1;
      CompletableFuture whenComplete = arg$2;
      CompletableFuture[] promises3 = arg$3;
      // An evaluation failure fails the result with that same throwable.
      if (v != null) {
                  whenComplete.completeExceptionally((Throwable) v);
              } else {
        // Already complete here, so get returns at once; any key type, including null, is passed
        // through.
        Object key = ((CompletableFuture) promises3[0]).get();
        try {
          whenComplete.complete(MapTemplateExtensions.containsKey((Map) base0, key));
        } catch (Throwable e5) {
          whenComplete.completeExceptionally(e5);
        }
      }
    } catch (Throwable e) {
      throw MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$3.BiConsumer_rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException BiConsumer_rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
