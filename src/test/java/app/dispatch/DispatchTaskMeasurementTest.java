/*
 * Checks the measurement start path and several later dispatches against one l_2 built over the
 * application context. start() dispatches the scion with a start argument holding an optional
 * consent bundle; each test then reads the "FA" log, the SharedPreferences from scion.q().k() and
 * the consent state. The tests cover starting without permissions, starting with a changed app id
 * and denied analytics consent, the service connection handing over an app launch, and dispatches
 * for consent, user id, session id, a flag value and an interceptor. JUnit makes a new instance
 * per test, so each test starts from a fresh scion and calls list.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import b7.c1_2;
import b7.w0_2;
import com.google.android.gms.measurement.internal.*;
import h7.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskMeasurementTest {
    private final List<Object> calls = new ArrayList<>();
    private final l_2 scion = new l_2(RuntimeEnvironment.getApplication());
    private final SharedPreferences prefs = scion.q().k();

    /**
     * A null bundle means no consent is passed at start.
     */
    private void start(Bundle consent) {
        new DispatchTask(scion, new d4_2(1L, new c1_2(consent))).run();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void startWithoutPermissionsTakesManifestConsentAndSaysWhyUploadIsOff() {
        // Manifest metadata disallows ad storage by default; the assertions expect this default to
        // reach the stored consent.
        scion.g.meta.putString("google_analytics_default_allow_ad_storage", "false");
        new com.google.android.gms.measurement.internal.h_2(scion);
        start(null);
        assertTrue(scion.x);
        assertTrue(logged("App measurement initialized, version: 74029"));
        assertTrue(logged("Not all components initialized: 9, 8"));
        // 100 is used as the getInt default throughout, so it shows that no consent source was
        // stored at all.
        assertEquals(-10, prefs.getInt("consent_source", 100));
        assertEquals(new h7.h_2(false, null), scion.s().consent);
        assertEquals(scion.G, scion.q().e.a());
        // No permissions are granted in this test, so the start logs each missing piece and that
        // uploading is not possible.
        assertTrue(logged("App is missing INTERNET permission"));
        assertTrue(logged("AppMeasurementReceiver not registered/enabled"));
        assertTrue(logged("Uploading is not possible. App measurement disabled"));
        assertTrue(prefs.getBoolean("measurement_initialized", false));
        assertThrows(IllegalStateException.class, () -> scion.w.f());
    }

    @Test
    public void startWithANewAppIdResetsStateAndTheLaunchWaitsForTheService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        scion.g.meta.putString("app_measurement_lite", "true");
        // The manifest app id differs from the stored "1:old", which triggers the recheck message
        // and the reset checked below.
        scion.g.meta.putString("google_app_id", "1:new");
        prefs.edit().putString("gmp_app_id", "1:old").putBoolean("measurement_enabled", false)
                .putLong("first_open_time", 5).putString("app_instance_id", "iid").commit();
        // A fixed clock makes the stored time exactly 1000.
        scion.n_3 = () -> 1000L;
        Bundle consent = new Bundle();
        // Denied analytics storage is expected to defer collection, so collecting stays false and
        // deferred_analytics_collection is stored as true.
        consent.putString("analytics_storage", "denied");
        start(consent);

        assertTrue(logged("Rechecking which service to use due to a GMP App Id change"));
        assertEquals("1:new", prefs.getString("gmp_app_id", null));
        // Expected to stay false after the reset, because the stored preference is false.
        assertFalse(prefs.getBoolean("measurement_enabled", true));
        assertEquals(scion.G, scion.q().e.a());
        assertNull(scion.s().g.get());
        assertTrue(prefs.getBoolean("deferred_analytics_collection", false));
        assertFalse(scion.s().collecting);
        assertEquals(1000L, scion.q().o.a());
        // An app id is known, so the consent passed in at start is not a default.
        assertEquals(100, prefs.getInt("consent_source", 100));

        List<y5_2> sent = new ArrayList<>();
        a5_2 connection = new a5_2(scion.u);
        // Set before the dispatch; the dispatch is expected to clear it and log the connection.
        connection.a = true;
        new DispatchTask(connection, sent::add).run();
        assertFalse(connection.a);
        assertTrue(logged("Connected to service"));
        assertEquals(1, sent.size());
        // Exactly one launch is sent, carrying the application's package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get(0).a);

        new DispatchTask(connection, (e_2) calls::add).run();
        assertEquals(Arrays.asList(), calls);
        scion.u.d = null;
        // With no service and a null argument the dispatch throws a NullPointerException, and no
        // service is set as a side effect.
        assertThrows(NullPointerException.class, new DispatchTask(connection, (e_2) null)::run);
        assertNull(scion.u.d);
    }

    @Test
    public void appLaunchGoesToAConnectedServiceOrIsLogged() {
        start(null);
        y5_2 launch = new y5_2("pkg", "G1--");
        // No service is connected yet, so the launch is discarded and logged instead of sent.
        new DispatchTask(scion.u, launch).run();
        assertTrue(logged("Discarding data. Failed to send app launch"));
        scion.u.d = calls::add;
        new DispatchTask(scion.u, launch).run();
        assertEquals(Arrays.asList(launch), calls);
        // The RemoteException's text appears in the logged failure message.
        scion.u.d = info -> { throw new RemoteException("gone"); };
        new DispatchTask(scion.u, launch).run();
        assertTrue(logged("Failed to send app launch to the service: android.os.RemoteException: gone"));
    }

    @Test
    public void consentUserIdSessionIdFlagAndInterceptorKinds() throws Exception {
        start(null);
        q5_2 upload = new q5_2(scion);
        upload.q("pkg", new h7.h_2(false, false));
        // The stored consent for "pkg" is expected to change with the launch string, and the two
        // launches leave "pkg" in launched only once.
        new DispatchTask(new w3_2(upload), new y5_2("pkg", "G110")).run();
        assertEquals(new h7.h_2(true, false), upload.M("pkg"));
        new DispatchTask(new w3_2(upload), new y5_2("pkg", "G100")).run();
        assertEquals(new h7.h_2(false, false), upload.M("pkg"));
        assertEquals(Arrays.asList("pkg"), upload.launched);
        // An empty package name is rejected with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, new DispatchTask(new w3_2(upload), new y5_2("", null))::run);

        String token = scion.w.sessionToken;
        // The first user id leaves the session token unchanged; a different second id is expected
        // to replace it.
        new DispatchTask(scion.s(), "user1").run();
        assertEquals(token, scion.w.sessionToken);
        new DispatchTask(scion.s(), "user2").run();
        assertNotEquals(token, scion.w.sessionToken);

        w0_2 receiver = calls::add;
        // A stored value of 0 makes the receiver get null, while 77 gives a Bundle with "r" set to
        // 77.
        scion.q().o.b(0);
        new DispatchTask(scion.s(), receiver).run();
        scion.q().o.b(77);
        new DispatchTask(scion.s(), receiver).run();
        assertNull(calls.get(0));
        assertEquals(77L, ((Bundle) calls.get(1)).getLong("r"));
        // After this consent is set the receiver is still called, which is the third entry in
        // calls, and the denied message is logged.
        scion.s().v(new h7.h_2(null, false), 0, 0);
        new DispatchTask(scion.s(), receiver).run();
        assertTrue(logged("Analytics storage consent denied; will not get session id"));
        scion.g.flags.put(p2_2.p0, false);
        // With the flag off, the throwing receiver adds nothing to calls; the disabled message and
        // the RemoteException are both logged.
        new DispatchTask(scion.s(), (w0_2) b -> { throw new RemoteException("gone"); }).run();
        assertTrue(logged("getSessionId has been disabled."));
        assertTrue(logged("getSessionId failed with exception: android.os.RemoteException: gone"));
        assertEquals(3, calls.size());

        scion.g.flags.put(p2_2.O, "flag value");
        AtomicReference<Object> reference = new AtomicReference<>();
        // The waiter blocks on the reference's monitor until a value is set, so it ends only if
        // the dispatch both fills the reference and notifies on it.
        Thread waiter = new Thread(() -> {
            synchronized (reference) {
                while (reference.get() == null) {
                    try {
                        reference.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        waiter.start();
        // The pause gives the waiter time to start waiting before the dispatch runs.
        Thread.sleep(50);
        new DispatchTask(scion.s(), reference).run();
        waiter.join(5000);
        // join is limited to five seconds, so a waiter still alive means no notify arrived.
        assertFalse(waiter.isAlive());
        assertEquals("flag value", reference.get());

        zg.e_2 interceptor = new zg.e_2() { };
        new DispatchTask(new AppMeasurementDynamiteService(scion), interceptor).run();
        assertSame(interceptor, scion.s().interceptor);
    }
}
