/*
 * Checks three small suppliers: an expiring future, a holder-backed supplier and the pipeline
 * factory.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.xf_2;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class SuppliersTest {
    @Test
    public void expiringFutureFixesExpiryAtConstruction() {
        long[] now = {1000};
        // Expiry is computed once at construction from the clock: 1000 + 500 = 1500, and the later
        // jump to 5000 does not move it.
        ExpiringFuture<AdSignal<String>> expiring = new ExpiringFuture<>(null, 500, () -> now[0]);
        now[0] = 5000;
        assertEquals(1500, expiring.expirationTimeMillis);
    }

    @Test
    public void supplierAdapterReadsHolderAtEachCall() {
        ComponentHolder holder = new ComponentHolder();
        SupplierAdapter supplier = new SupplierAdapter(holder);
        // Nothing is cached: get reads holder.instance on each call, so it gives null before the
        // field is set and the new value after.
        assertNull(supplier.get());
        holder.instance = "component";
        assertEquals("component", supplier.get());
    }

    @Test
    public void pipelineFactoryPassesDependenciesInOrder() {
        RawClient raw = new RawClient() { };
        RateLimiter limiter = new RateLimiter() { };
        CookieStore cookies = new CookieStore() { };
        ApiServices services = new ApiServices() { };
        xf_2<String> api = new xf_2<>();
        LocalStore local = new LocalStore() { };
        BlacklistStore blacklist = new BlacklistStore() { };
        nd_2 preferences = new nd_2();
        TaskScope scope = new TaskScope() { };
        Executor executor = Runnable::run;
        RequestFactory requests = new RequestFactory() { };
        TimeoutProvider timeouts = new TimeoutProvider() { };
        // All twelve arguments must reach the field in the same position; each is a distinct
        // object, so a swap would fail the list comparison.
        Pipeline<String> pipeline = PipelineFactory.create(raw, limiter, cookies, services, api, local, blacklist,
                preferences, scope, executor, requests, timeouts);
        assertEquals(Arrays.asList(raw, limiter, cookies, services, api, local, blacklist, preferences, scope,
                executor, requests, timeouts), Arrays.asList(pipeline.rawClient, pipeline.rateLimiter,
                pipeline.cookieStore, pipeline.apiServices, pipeline.apiUri, pipeline.localStore,
                pipeline.blacklistStore, pipeline.preferences, pipeline.coroutineScope, pipeline.ioExecutor,
                pipeline.requestFactory, pipeline.timeoutProvider));
    }
}
