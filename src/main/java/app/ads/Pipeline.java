/*
 * Holds the twelve collaborators a request for api type T uses. The constructor only stores each
 * argument, with no checks, so any field can be null if a null was passed.
 */
package app.ads;

import java.util.concurrent.Executor;

/**
 * The parts a network request for an api of type T runs through.
 */
public class Pipeline<T> {
    public final RawClient rawClient;
    public final RateLimiter rateLimiter;
    public final CookieStore cookieStore;
    public final ApiServices apiServices;
    /**
     * The only field whose type carries T, the type parameter of the pipeline.
     */
    public final com.google.android.gms.internal.ads.xf_2<T> apiUri;
    public final LocalStore localStore;
    public final BlacklistStore blacklistStore;
    public final com.google.android.gms.internal.ads.nd_2 preferences;
    public final TaskScope coroutineScope;
    /**
     * Nothing here runs tasks on or shuts down ioExecutor; the pipeline only keeps the reference.
     */
    public final Executor ioExecutor;
    public final RequestFactory requestFactory;
    public final TimeoutProvider timeoutProvider;

    public Pipeline(RawClient rawClient, RateLimiter rateLimiter, CookieStore cookieStore, ApiServices apiServices, com.google.android.gms.internal.ads.xf_2<T> apiUri, LocalStore localStore, BlacklistStore blacklistStore, com.google.android.gms.internal.ads.nd_2 preferences, TaskScope coroutineScope, Executor ioExecutor, RequestFactory requestFactory, TimeoutProvider timeoutProvider) {
        this.rawClient = rawClient;
        this.rateLimiter = rateLimiter;
        this.cookieStore = cookieStore;
        this.apiServices = apiServices;
        this.apiUri = apiUri;
        this.localStore = localStore;
        this.blacklistStore = blacklistStore;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.ioExecutor = ioExecutor;
        this.requestFactory = requestFactory;
        this.timeoutProvider = timeoutProvider;
    }
}
