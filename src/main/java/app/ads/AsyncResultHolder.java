/*
 * Holds one Boolean future that starts incomplete and is shared by reference.
 */
package app.ads;

import java.util.concurrent.CompletableFuture;

public final class AsyncResultHolder {
    public final CompletableFuture<Boolean> result = new CompletableFuture<>();
}
