/*
 * Static factory that builds a Pipeline from its collaborators and the typed apiUri, so T fixes
 * the element type of the Pipeline it returns.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class PipelineFactory<T> implements ValueSupplier<Pipeline<T>> {


    public static <T> Pipeline<T> create(RawClient rawClient, RateLimiter rateLimiter, CookieStore cookieStore, ApiServices apiServices, com.google.android.gms.internal.ads.xf_2<T> apiUri, LocalStore localStore, BlacklistStore blacklistStore, com.google.android.gms.internal.ads.nd_2 preferences, TaskScope coroutineScope, Executor ioExecutor, RequestFactory requestFactory, TimeoutProvider timeoutProvider) {
        // Arguments pass through in declared order; the factory adds no checks or defaults.
        return new Pipeline<>(rawClient, rateLimiter, cookieStore, apiServices, apiUri, localStore, blacklistStore, preferences, coroutineScope, ioExecutor, requestFactory, timeoutProvider);
    }

}
