/*
 * Runs one of many small jobs as a Runnable. Each constructor fixes an integer kind and stores two
 * objects, owner and payload. run() switches on kind, casts owner and payload back to the types
 * that constructor took, and performs the matching step. These steps include delivering a
 * measurement to its transports, forwarding values and errors to listeners, packing a bitmap into
 * a report, parsing adapter settings to start per-adapter initialization with timeouts, bringing
 * up the measurement component and its consent state, and chaining task continuations. The
 * service-connection and success-continuation paths live in two private helpers that run() calls.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import b7.c1_2;
import b7.da_2;
import b7.ib_2;
import b7.w0_2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.be_2;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.lq;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.pc_2;
import com.google.android.gms.internal.ads.qc_2;
import com.google.android.gms.internal.ads.qd_2;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.sc_2;
import com.google.android.gms.internal.ads.u8_2;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.gtm.zzbg;
import com.google.android.gms.internal.gtm.zzbk;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import h7.a5_2;
import h7.a6_2;
import h7.d4_2;
import h7.m4_2;
import h7.p2_2;
import h7.q5_2;
import h7.u2_2;
import h7.w3_2;
import h7.y5_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t5.m0_2;
import t5.o0_2;

import app.ads.AdapterInitTask;
import app.ads.c3_2;
import app.ads.c50;
import app.ads.c60;
import app.ads.PendingResult;
import app.ads.ds0;
import app.ads.AdFlag;
import app.ads.ErrorDetails;
import app.ads.fp;
import app.ads.ExoPlayerAdapter;
import app.ads.j90;
import app.ads.AdFlags;
import app.ads.FlagConfig;
import app.ads.InitializationResult;
import app.ads.ExoPlayerErrorListener;
import app.ads.ByteStringOutput;
import app.ads.p3_2;
import app.ads.AdapterException;
import app.ads.AdapterConfig;
import app.ads.PlaybackException;
import app.ads.CreativeReporter;
import app.ads.AdapterStatusEvent;
import app.ads.u11;
import app.ads.ux;
import app.ads.AdapterInitTimeout;
import app.ads.AdapterInitCallback;
import app.ads.AdapterInitializer;
import app.ads.yj0;
import app.ads.CombinedFuture;

import ads.compat.AdsUtils;
import runtime.AdServices;

// The constructor used decides which piece of work run() performs.
public final class DispatchTask implements Runnable {

    /**
     * Chooses the switch branch in run(); every constructor writes a different value here, so the
     * constructor picked decides the work done.
     */
    public final int kind;
    /**
     * Which argument lands here varies by constructor: kind 4 and kind 17 store their first
     * argument here, kind 2 stores its second. run() must therefore cast the same field the
     * matching constructor assigned, or it throws ClassCastException.
     */
    public final Object owner;
    /**
     * Holds the other constructor argument; like owner, its type is known only through the
     * constructor that set kind.
     */
    public final Object payload;

    /**
     * Kind 0: the registry's plugin list is run before the task is delivered, so both objects are
     * needed.
     */
    public DispatchTask(MeasurementService registry, Measurement task) {
        kind = 0;
        owner = registry;
        payload = task;
    }

    /**
     * Cases are independent and each returns on its own; none falls through into the next.
     */
    @Override
    public final void run() {
        // Declared before the switch because kinds 20 and 23 both test whether this consent type
        // is granted.
        com.google.android.gms.measurement.internal.a_2 consentType = com.google.android.gms.measurement.internal.a_2.ANALYTICS_STORAGE;
        // Local copy of the field; the switch reads this copy.
        int kind = this.kind;

        switch (kind) {
            case 0: {
                // Phase one fills blank client fields and runs the plugins; phase two checks the
                // calling thread and hands the task to its transports.
                Measurement task = (Measurement) payload;
                MeasurementManager manager = task.a;

                Objects.requireNonNull(manager);
                zzbg clientInfo = task.a(zzbg.class);

                // Only a blank value is replaced, so a value set earlier on the task is kept.
                if (TextUtils.isEmpty(clientInfo.zze())) {
                    clientInfo.zzj(manager.d.zzi().zzb());
                }
                // App details are copied only when manager.e is set and the field is still blank;
                // both values come from the same zbk object so they stay consistent.
                if (manager.e && TextUtils.isEmpty(clientInfo.zzd())) {
                    zzbk appDetails = manager.d.zze();
                    clientInfo.zzi(appDetails.zza());
                    clientInfo.zzh(appDetails.zzb());
                }

                List<MeasurementPlugin> plugins = ((MeasurementService) owner).b;
                // Every plugin on the owner runs, in list order, before any transport sees the
                // task.
                for (final MeasurementPlugin plugin : plugins) {
                    plugin.zza();
                }

                task = (Measurement) payload;
                // checkNotMainThread throws IllegalStateException on the main thread, and
                // checkState throws when task.c is false, so delivery needs both a worker thread
                // and a submitted task.
                Preconditions.checkNotMainThread("deliver should be called from worker thread");
                Preconditions.checkState(task.c, "Measurement must be submitted");

                List<MeasurementTransport> receivers = task.k;
                if (!receivers.isEmpty()) {
                    // Receivers are de-duplicated by URI: only the first receiver with a given URI
                    // gets n(task). With receivers A(uri1), B(uri2), C(uri1), A and B receive it
                    // and C is skipped. An empty list delivers nothing.
                    HashSet<Uri> seen = new HashSet<>();
                    for (final MeasurementTransport receiver : receivers) {
                        Uri uri = receiver.h();
                        if (!seen.contains(uri)) {
                            seen.add(uri);
                            receiver.n(task);
                        }
                    }
                    return;
                }
                return;
            }
            case 2: {
                d0_2 source = (d0_2) payload;
                c3_2 state = (c3_2) owner;
                int count;
                // The count is read while holding source.c. state.a is called after the lock is
                // released, so that call does not run under source's lock.
                synchronized (source.c) {
                    count = source.d;
                }
                state.a(count);
                return;
            }
            case 3: {
                synchronized ((u11) owner) {
                }

                int ignored = p3_2.a;
                return;
            }
            case 4:
                break;
            case 5: {
                pc_2 pc2 = (pc_2) payload;
                Future future = (Future) owner;
                // Passes cancellation on: when the pc_2 was cancelled, the other future is
                // cancelled with interruption allowed. If the pc_2 was not cancelled, nothing
                // happens.
                if (pc2.isCancelled()) {
                    future.cancel(true);
                }

                return;
            }
            case 6: {
                InitializationResult result = (InitializationResult) payload;
                ((OnInitializationCompleteListener) owner).onInitializationComplete(result.g);
                return;
            }
            case 7: {
                u8_2 renderer = (u8_2) payload;
                String html = (String) owner;
                // The HTML string is loaded as text/html with UTF-8 encoding.
                renderer.a.loadData(html, "text/html", "UTF-8");
                return;
            }
            case 8: {
                CreativeReporter reporter = (CreativeReporter) payload;
                Bitmap bitmap = (Bitmap) owner;
                Objects.requireNonNull(reporter);
                // Starts with a 128-byte buffer.
                ByteStringOutput stream = new ByteStringOutput(128);
                // PNG is lossless, so Android ignores the quality argument of 0 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                // Both builders change while reporter.h is held, so a concurrent call cannot
                // interleave with this one on reporter.a.
                synchronized (reporter.h) {
                    yq reportBuilder = reporter.a;
                    yq imageBuilder = bs.w();
                    lq imageBytes = stream.a();
                    // Before each setter, a set c flag makes the builder call f() and clear the
                    // flag; this check is repeated ahead of every mutation below.
                    if (imageBuilder.c) {
                        imageBuilder.f();
                        imageBuilder.c = false;
                    }
                    // The image builder gets the PNG bytes, then bs.z, then the creative type. h()
                    // then builds the image, and gs.I attaches it to the report builder.
                    bs.A((bs) imageBuilder.b, imageBytes);
                    if (imageBuilder.c) {
                        imageBuilder.f();
                        imageBuilder.c = false;
                    }
                    bs.z((bs) imageBuilder.b);
                    as imageType = as.TYPE_CREATIVE;
                    if (imageBuilder.c) {
                        imageBuilder.f();
                        imageBuilder.c = false;
                    }
                    bs.y((bs) imageBuilder.b, imageType);
                    bs image = (bs) imageBuilder.h();
                    if (reportBuilder.c) {
                        reportBuilder.f();
                        reportBuilder.c = false;
                    }
                    gs.I((gs) reportBuilder.b, image);
                }

                return;
            }
            case 9: {
                ExoPlayerAdapter adapter = (ExoPlayerAdapter) payload;
                String message = (String) owner;
                ExoPlayerErrorListener errorListener = adapter.errorListener;
                // With no error listener, the message is dropped without logging.
                if (errorListener != null) {
                    ((sc_2) errorListener).h("ExoPlayerAdapter error", message);
                }

                return;
            }
            case 10: {
                qd_2 target = (qd_2) payload;
                Runnable runnable = (Runnable) owner;
                final ds0 executor = fp.e;
                // The target and the runnable are wrapped together and submitted to fp.e, so the
                // work runs on that executor rather than on the thread running this task.
                final t5.f_2 wrappedTask = new t5.f_2(target, runnable);
                executor.execute(wrappedTask);
                return;
            }
            case 11: {
                be_2 emitter = (be_2) payload;
                Object message = owner;
                // Any Throwable from the emitter is caught, reported and logged, so a failing
                // listener never escapes run() into the executor thread.
                try {
                    emitter.a(message);
                } catch (Throwable cause) {
                    AdServices.INSTANCE.appState.reportException(cause, "EventEmitter.notify");
                    AdsUtils.logErrorThrowable("Event emitter exception.", cause);
                }
                return;
            }
            case 12: {
                final c50 loader = (c50) payload;
                final c60 result = (c60) owner;
                // Hands the result straight to the loader's e().
                loader.e(result);
                return;
            }
            case 13: {
                j90 target = (j90) payload;
                String value = (String) owner;
                // Forwards the value to target.c.a.
                target.c.a(value);
                return;
            }
            case 14: {
                final ux source = (ux) payload;
                final String response = (String) owner;
                // Parses the response and starts one initialization per key under
                // initializer_settings.config. For
                // {"initializer_settings":{"config":{"X":{"data":[{"format":"banner","data":{"k":"v"}}]}}}},
                // one adapter X starts with one AdapterConfig("banner", {k:"v"}). A missing or
                // non-object level throws JSONException, which the outer catch logs, and then no
                // adapter starts.
                final AdapterInitializer initializer = source.b;
                try {
                    // Collects one timeout future per key. An empty config leaves this list empty,
                    // and the combined future is still built.
                    List<PendingResult<?>> futures = new ArrayList<>();
                    JSONObject config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> keys = config.keys();

                    while (keys.hasNext()) {
                        final String name = keys.next();

                        // The same lock and settable future go to both the timeout listener and
                        // the adapter callback for this key, and each key gets fresh ones.
                        final Object lock = new Object();
                        pc_2 settableFuture = new pc_2();
                        AdFlag<Long> timeoutFlag = AdFlags.ADAPTER_INIT_TIMEOUT_SECONDS;
                        // Each key gets its own settable future, and the timeout wraps it. The
                        // limit comes from flag AdFlags.ADAPTER_INIT_TIMEOUT_SECONDS and is read
                        // in seconds, so a value of 30 gives a 30 s timeout.
                        final PendingResult<Object> timeoutFuture = cl.n(settableFuture, FlagConfig.INSTANCE.reader.read(timeoutFlag).longValue(), TimeUnit.SECONDS, initializer.k);
                        // Records the name and emits status event 3 for it before any adapter work
                        // is queued.
                        initializer.l.a(name);
                        initializer.o.K0(new AdapterStatusEvent(name, 3));
                        // The single start time is shared by the timeout listener and the
                        // callback.
                        final long startTime = AdServices.INSTANCE.clock.currentTimeMillis();
                        AdapterInitTimeout timeoutListener = new AdapterInitTimeout(initializer, lock, settableFuture, name, startTime);
                        // The timeout listener runs on executor initializer.i once the timeout
                        // future completes.
                        timeoutFuture.addListener(timeoutListener, initializer.i);
                        futures.add(timeoutFuture);
                        final AdapterInitCallback adapterCallback = new AdapterInitCallback(initializer, lock, name, startTime, settableFuture);
                        final JSONObject adapterSettings = config.optJSONObject(name);
                        final List<AdapterConfig> configs = new ArrayList<>();
                        // A key whose value is not an object gets an empty list of configs.
                        if (adapterSettings != null) {
                            // A malformed "data" array keeps the entries read so far.
                            try {
                                JSONArray data = adapterSettings.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject entry = data.getJSONObject(i);
                                    // A missing format becomes "", and every nested data value is
                                    // stored with optString, so numbers and booleans become
                                    // strings. A missing or non-object inner data gives an empty
                                    // Bundle.
                                    String format = entry.optString("format", "");
                                    JSONObject entryData = entry.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (entryData != null) {
                                        for (Iterator<String> iterator = entryData.keys(); iterator.hasNext(); ) {
                                            String key = iterator.next();
                                            bundle.putString(key, entryData.optString(key, ""));
                                        }
                                    }
                                    configs.add(new AdapterConfig(format, bundle));
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        try {
                            boolean ready = false;
                            // e(name, false, "", 0) is called before the adapter work is queued.
                            initializer.e(name, ready, "", 0);
                            try {
                                // h.a(name, new JSONObject()) may throw AdapterException; then the
                                // callback receives "Failed to create Adapter." and no task is
                                // submitted. Otherwise AdapterInitTask runs on executor
                                // initializer.j with the parsed configs.
                                initializer.j.execute(new AdapterInitTask(initializer, initializer.h.a(name, new JSONObject()), adapterCallback, configs, name));
                            } catch (AdapterException unused) {
                                adapterCallback.b("Failed to create Adapter.");
                            }
                        } catch (RemoteException e) {
                            // A RemoteException from e(...) skips submission for this key, but its
                            // timeout future is already in the list and stays there.
                            AdsUtils.logWarningThrowable("", e);
                        }

                    }

                    // All collected timeout futures are combined, in key order.
                    final hj allFutures = hj.F(futures);

                    o0_2 onComplete = new o0_2(initializer);

                    // The combined future is given executor initializer.i and an o0_2 built on the
                    // initializer; the CombinedFuture instance itself is not stored.
                    new CombinedFuture(allFutures, false, initializer.i, onComplete);
                } catch (JSONException e) {
                    // Reached when the response is not JSON or lacks the nested objects; any
                    // adapters already started before the throw keep running.
                    AdsUtils.logErrorThrowable("Malformed CLD response", e);
                }
                return;
            }
            case 15: {
                nd_2 source = (nd_2) payload;
                ErrorDetails event = (ErrorDetails) owner;
                ng_2 target = (ng_2) source.d;
                // Passes the error details to H on the d of the source's ng_2.
                target.d.H(event);

                return;
            }
            case 16: {
                bb_2 source = (bb_2) payload;
                ErrorDetails event = (ErrorDetails) owner;
                yj0 target = (yj0) source.d;
                // Same as kind 15, but through the yj0's e.
                target.e.H(event);

                return;
            }
            case 17:
                // A static call with owner and payload in the order the kind 17 constructor stored
                // them.
                rk.s((rk) owner, (ej) payload);
                return;
            case 18: {
                ot message = (ot) owner;
                try {
                    // A PlaybackException is logged and rethrown wrapped in RuntimeException, so
                    // it leaves run() unlike the emitter case.
                    mt.H(message);
                } catch (PlaybackException e) {
                    hn.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }

                return;
            }
            case 19: {
                int ignored = p3_2.a;

                return;
            }
            case 20: {
                com.google.android.gms.measurement.internal.l_2 measurement = (com.google.android.gms.measurement.internal.l_2) owner;
                d4_2 initConfig = (d4_2) payload;
                // Phase one builds four components in a fixed order: storage (v), app info (w),
                // database (t) and service client (u). Each is initialized before being stored on
                // the measurement, then l.i() and h.i() run.
                measurement.C().d();
                Objects.requireNonNull(measurement.g.a);
                h7.m_2 storage = new h7.m_2(measurement);
                storage.h();
                measurement.v = storage;
                com.google.android.gms.measurement.internal.f_2 appInfo = new com.google.android.gms.measurement.internal.f_2(measurement, initConfig.f);
                appInfo.f();
                measurement.w = appInfo;
                com.google.android.gms.measurement.internal.h_2 database = new com.google.android.gms.measurement.internal.h_2(measurement);
                database.f();
                measurement.t = database;
                com.google.android.gms.measurement.internal.o_2 serviceClient = new com.google.android.gms.measurement.internal.o_2(measurement);
                serviceClient.f();
                measurement.u = serviceClient;
                measurement.l.i();
                measurement.h.i();
                com.google.android.gms.measurement.internal.f_2 initialized = measurement.w;
                // w's b flag guards against a second run: it throws IllegalStateException if
                // already set, and is set only after h() and the counter increment succeed.
                if (initialized.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                initialized.h();
                // F counts initialized components. It is compared with E below and a mismatch is
                // logged.
                initialized.a.F.incrementAndGet();
                initialized.b = true;
                u2_2 infoLog = measurement.m().l;
                measurement.g.o();
                infoLog.b("App measurement initialized, version", 74029L);
                measurement.m().l.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appInfo.i();
                // The debug hints appear only when measurement.b is empty; T(packageName) picks
                // the disable hint or the enable hint.
                if (TextUtils.isEmpty(measurement.b)) {
                    if (measurement.x().T(packageName)) {
                        measurement.m().l.a("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        String hint = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ";
                        String suffix = String.valueOf(packageName);
                        // String.valueOf on a null name gives "null", so the suffix is appended
                        // whenever the name is null or non-empty.
                        if (suffix.length() != 0) {
                            hint = hint.concat(suffix);
                        }
                        measurement.m().l.a(hint);
                    }
                }
                measurement.m().m.a("Debug-level message logging enabled");
                if (measurement.E != measurement.F.get()) {
                    measurement.m().f.c("Not all components initialized", Integer.valueOf(measurement.E), Integer.valueOf(measurement.F.get()));
                }
                // x is set at the end of phase one, after the component check.
                measurement.x = true;

                // Phase two resolves default consent, persists the first-open time and app IDs,
                // and starts uploading when possible.
                measurement = (com.google.android.gms.measurement.internal.l_2) owner;
                c1_2 initializationResults = ((d4_2) payload).g;
                measurement.C().d();
                h7.h_2 storedConsentSettings = measurement.q().l();
                com.google.android.gms.measurement.internal.j_2 prefs = measurement.q();
                prefs.d();
                // A missing consent_source reads as 100.
                int storedConsentSource = prefs.k().getInt("consent_source", 100);
                h7.g_2 settings = measurement.g;
                Boolean defaultAdStorage = settings.r("google_analytics_default_allow_ad_storage");
                Boolean defaultAnalyticsStorage = settings.r("google_analytics_default_allow_analytics_storage");
                h7.h_2 defaultConsentSettings;
                int defaultConsentSource;
                // && binds tighter than ||. A manifest default is used only when at least one flag
                // is set and s(-10) is true. For example, ad storage true, analytics unset and
                // s(-10) true give h_2(true, null) with source -10. Otherwise: with a non-empty
                // app ID and a stored source of 0, 10, 30 or 40, v(b, -10, G) is applied and no
                // default is kept. With an empty app ID, g present and s(30), g is used with
                // source 30 unless it equals b.
                if (defaultAdStorage == null && defaultAnalyticsStorage == null || !measurement.q().s(-10)) {
                    if (!TextUtils.isEmpty(measurement.l().j())
                            && (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10
                            || storedConsentSource == 30 || storedConsentSource == 30 || storedConsentSource == 40)) {
                        measurement.s().v(h7.h_2.b, -10, measurement.G);
                        defaultConsentSettings = null;
                        defaultConsentSource = 100;
                    } else if (TextUtils.isEmpty(measurement.l().j()) && initializationResults != null
                            && initializationResults.g != null && measurement.q().s(30)) {
                        defaultConsentSettings = h7.h_2.a(initializationResults.g);
                        if (!defaultConsentSettings.equals(h7.h_2.b)) {
                            defaultConsentSource = 30;
                        } else {
                            defaultConsentSettings = null;
                            defaultConsentSource = 100;
                        }
                    } else {
                        defaultConsentSettings = null;
                        defaultConsentSource = 100;
                    }
                } else {
                    defaultConsentSettings = new h7.h_2(defaultAdStorage, defaultAnalyticsStorage);
                    defaultConsentSource = -10;
                }
                // A chosen default is applied through v and also replaces the stored settings
                // before x receives them.
                if (defaultConsentSettings != null) {
                    measurement.s().v(defaultConsentSettings, defaultConsentSource, measurement.G);
                    storedConsentSettings = defaultConsentSettings;
                }
                measurement.s().x(storedConsentSettings);

                long firstOpenTime = measurement.q().e.a();
                // First open is written, as G, only when the stored value is 0, so an existing
                // time is never overwritten here.
                if (firstOpenTime == 0) {
                    measurement.m().n.b("Persisting first open", measurement.G);
                    measurement.q().e.b(measurement.G);
                }
                a6_2 attributionCache = measurement.s().n;
                // u is cleared only when both b() and c() hold.
                if (attributionCache.b()) {
                    if (attributionCache.c()) {
                        attributionCache.a.q().u.b(null);
                    }
                }
                boolean uploadPossible = measurement.d();

                // When d() is false, diagnostics are logged only if b() is true, and phase two
                // skips straight to the final m.a(true).
                if (!uploadPossible) {
                    if (measurement.b()) {
                        if (!measurement.x().S("android.permission.INTERNET")) {
                            measurement.m().f.a("App is missing INTERNET permission");
                        }
                        if (!measurement.x().S("android.permission.ACCESS_NETWORK_STATE")) {
                            measurement.m().f.a("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        // The receiver and service registration checks are skipped for instant
                        // apps and when g.y() is true.
                        if (!Wrappers.packageManager(measurement.a).isCallerInstantApp() && !measurement.g.y()) {
                            if (!com.google.android.gms.measurement.internal.r_2.Y(measurement.a)) {
                                measurement.m().f.a("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!com.google.android.gms.measurement.internal.r_2.Z(measurement.a)) {
                                measurement.m().f.a("AppMeasurementService not registered/enabled");
                            }
                        }
                        measurement.m().f.a("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // missingAppId stays true only when both j() and the m value are empty.
                    boolean missingAppId = TextUtils.isEmpty(measurement.l().j());
                    if (missingAppId) {
                        com.google.android.gms.measurement.internal.f_2 appTracking = measurement.l();
                        appTracking.e();
                        missingAppId = TextUtils.isEmpty(appTracking.m);
                    }
                    if (!missingAppId) {
                        com.google.android.gms.measurement.internal.r_2 uploadDataHelper = measurement.x();
                        String gmpAppId = measurement.l().j();
                        com.google.android.gms.measurement.internal.j_2 persistence = measurement.q();
                        persistence.d();
                        String storedGmpAppId = persistence.k().getString("gmp_app_id", null);
                        com.google.android.gms.measurement.internal.f_2 appTracking = measurement.l();
                        appTracking.e();
                        String adsAppId = appTracking.m;
                        com.google.android.gms.measurement.internal.j_2 prefPersist = measurement.q();
                        prefPersist.d();
                        String storedAdsAppId = prefPersist.k().getString("admob_app_id", null);
                        // a0 compares the current and stored GMP and ads IDs. When it returns
                        // true, all preferences are cleared, but the measurement-enabled value is
                        // read first and written back. Then o().i(), u.w() and u.v() run, first
                        // open is reset to G, and f is cleared.
                        boolean shouldDispatch = uploadDataHelper.a0(gmpAppId, storedGmpAppId, adsAppId, storedAdsAppId);
                        if (shouldDispatch) {
                            measurement.m().l.a("Rechecking which service to use due to a GMP App Id change");
                            com.google.android.gms.measurement.internal.j_2 clearedPrefs = measurement.q();
                            clearedPrefs.d();
                            Boolean measurementEnabled = clearedPrefs.o();
                            SharedPreferences.Editor editor = clearedPrefs.k().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                clearedPrefs.p(measurementEnabled);
                            }
                            measurement.o().i();
                            measurement.u.w();
                            measurement.u.v();
                            measurement.q().e.b(measurement.G);
                            measurement.q().f.b(null);
                        }
                        // The current IDs are written back after any clear, so the next start
                        // compares against them.
                        com.google.android.gms.measurement.internal.j_2 gmpAppIdPrefs = measurement.q();
                        String currentGmpAppId = measurement.l().j();
                        gmpAppIdPrefs.d();
                        SharedPreferences.Editor gmpAppIdEditor = gmpAppIdPrefs.k().edit();
                        gmpAppIdEditor.putString("gmp_app_id", currentGmpAppId);
                        gmpAppIdEditor.apply();
                        com.google.android.gms.measurement.internal.j_2 adsAppIdPrefs = measurement.q();
                        com.google.android.gms.measurement.internal.f_2 adsAppIdSource = measurement.l();
                        adsAppIdSource.e();
                        String currentAdsAppId = adsAppIdSource.m;
                        adsAppIdPrefs.d();
                        SharedPreferences.Editor adsAppIdEditor = adsAppIdPrefs.k().edit();
                        adsAppIdEditor.putString("admob_app_id", currentAdsAppId);
                        adsAppIdEditor.apply();
                    }
                    boolean analyticsStorageGranted = measurement.q().l().f(consentType);
                    // With analytics storage denied, f is cleared before being copied into the
                    // frontend, so the frontend receives null.
                    if (!analyticsStorageGranted) {
                        measurement.q().f.b(null);
                    }
                    m4_2 frontend = measurement.s();
                    String appInstanceId = measurement.q().f.a();
                    frontend.g.set(appInstanceId);
                    da_2.b();
                    boolean featureFlagOn = measurement.g.t(null, p2_2.c0);
                    // When flag c0 is on and FirebaseRemoteConfig cannot be loaded, any stored
                    // rollouts in t are logged and cleared.
                    if (featureFlagOn) {
                        com.google.android.gms.measurement.internal.n_2 utils = measurement.x();
                        try {
                            utils.a.a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            String rollouts = measurement.q().t.a();
                            if (!TextUtils.isEmpty(rollouts)) {
                                measurement.m().i.a("Remote config removed with active feature rollouts");
                                measurement.q().t.b(null);
                            }
                        }
                    }
                    String gmpAppId = measurement.l().j();
                    // When both IDs are empty, m is set and the method returns early, skipping the
                    // rest of startup.
                    if (TextUtils.isEmpty(gmpAppId)) {
                        com.google.android.gms.measurement.internal.f_2 appTracking = measurement.l();
                        appTracking.e();
                        boolean missingAdsAppId = TextUtils.isEmpty(appTracking.m);
                        if (missingAdsAppId) {
                            measurement.q().m.a(true);
                            return;
                        }
                    }
                    boolean uploadableLocally = measurement.b();
                    SharedPreferences sharedPrefs = measurement.q().c;
                    // The deferred flag is written only when the preferences are missing or lack
                    // deferred_analytics_collection and g.w() is false; it stores the negation of
                    // b().
                    if ((sharedPrefs == null ? true : !sharedPrefs.contains("deferred_analytics_collection")) && !measurement.g.w()) {
                        measurement.q().q(!uploadableLocally);
                    }
                    // J() runs only when b() is true.
                    if (uploadableLocally) {
                        measurement.s().J();
                    }
                    measurement.w().d.a();
                    // The AtomicReference passed to x is not kept, so any value set in it here is
                    // not read.
                    measurement.v().x(new AtomicReference<>());
                    com.google.android.gms.measurement.internal.o_2 client = measurement.v();
                    Bundle bundle = measurement.q().w.a();

                    client.d();
                    client.e();

                    boolean includeCounters = false;
                    // Metadata is built with o(false), then an m0_2 holding it and the bundle read
                    // from w is passed to r.
                    y5_2 appMetadata = client.o(includeCounters);
                    client.r(new m0_2(client, appMetadata, bundle));
                }
                // Phase two ends here on every path except the early return above, which also sets
                // m first.
                measurement.q().m.a(true);
                return;
            }
            // The scheduler's a.a() runs before the store is touched.
            case 21: {
                ((w3_2) owner).a.a();

                q5_2 store = ((w3_2) owner).a;
                final y5_2 appInfo = (y5_2) payload;
                store.C().d();

                store.b();
                // checkNotEmpty throws when the package name is null or empty, before any consent
                // is read.
                Preconditions.checkNotEmpty(appInfo.a);

                // The new consent comes from appInfo.M and the old one is read before the new is
                // stored; l(appInfo) runs only when h(old) is true.
                h7.h_2 newConsent = h7.h_2.b(appInfo.M);
                h7.h_2 oldConsent = store.M(appInfo.a);

                store.m().n.c("Setting consent, package, consent", appInfo.a, newConsent);
                store.q(appInfo.a, newConsent);

                if (newConsent.h(oldConsent)) {
                    store.l(appInfo);
                    return;
                } else {
                    return;
                }
            }
            case 22: {
                m4_2 state = (m4_2) payload;
                String name = (String) owner;
                com.google.android.gms.measurement.internal.f_2 appTracking = state.a.l();
                String lastTrackedName = appTracking.p;
                // A null previous name counts as a match, so the first name is stored without
                // calling k().
                boolean nameMatches = lastTrackedName == null;
                if (!nameMatches) {
                    nameMatches = lastTrackedName.equals(name);
                }
                // The name is always stored. k() runs only when a previous name existed and
                // differed: null then "a" gives no call, and "a" then "b" calls k().
                appTracking.p = name;
                if (!nameMatches) {
                    state.a.l().k();
                    return;
                }
                return;
            }
            case 23: {
                m4_2 state = (m4_2) owner;
                com.google.android.gms.measurement.internal.n_2 sessionSource = state.a.w();
                ib_2.b.zza().zza();
                Long sessionId;
                // A session ID is returned only when flag p0 is on, analytics storage is granted,
                // r(...) on the current clock value is false, and the stored o value is non-zero.
                // Every other case gives null; a stored 0 also gives null.
                if (sessionSource.a.g.t(null, p2_2.p0)) {
                    if (!sessionSource.a.q().l().f(consentType)) {
                        sessionSource.a.m().k.a("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else if (!sessionSource.a.q().r(sessionSource.a.n_3.a()) && sessionSource.a.q().o.a() != 0L) {
                        sessionId = sessionSource.a.q().o.a();
                    } else {
                        sessionId = null;
                    }
                } else {
                    sessionSource.a.m().k.a("getSessionId has been disabled.");
                    sessionId = null;
                }
                // A found ID goes to the callback through x().I. Otherwise W(null) is sent, and a
                // RemoteException from it is only logged.
                if (sessionId != null) {
                    ((m4_2) owner).a.x().I((w0_2) payload, sessionId);
                    return;
                }
                try {
                    ((w0_2) payload).W(null);
                } catch (RemoteException e) {
                    u2_2 errorLog = ((m4_2) owner).a.m().f;
                    errorLog.b("getSessionId failed with exception", e);
                }
                return;
            }
            case 24: {
                AtomicReference reference = (AtomicReference) payload;
                // notify requires the monitor, hence the synchronized block. The finally block
                // wakes a thread waiting on this reference even when reading the value throws.
                synchronized (reference) {
                    try {
                        reference = (AtomicReference) payload;
                        m4_2 state = (m4_2) owner;
                        reference.set(state.a.g.g(state.a.l().i(), p2_2.O));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                }
                return;
            }
            case 26:
                onServiceConnected();
                return;
            case 27:
                ((AppMeasurementDynamiteService) owner).a.s().w((zg.e_2) payload);
                return;
            case 28: {
                Task nextTask;
                try {
                    // The continuation receives the Task itself here, unlike kind 29, which passes
                    // its result.
                    nextTask = (Task) ((l7.p_2) owner).c.then((Task) payload);
                } catch (RuntimeExecutionException e) {
                    // An Exception cause is unwrapped before being passed to d.o; other causes
                    // pass the wrapper itself.
                    if (e.getCause() instanceof Exception) {
                        ((l7.p_2) owner).d.o((Exception) e.getCause());
                        return;
                    }
                    ((l7.p_2) owner).d.o(e);
                    return;
                } catch (Exception e) {
                    ((l7.p_2) owner).d.o(e);
                    return;
                }
                // A null continuation result fails the chain with NullPointerException. Otherwise
                // the owner listens for success, failure and cancel on l7.k_2.b.
                if (nextTask == null) {
                    ((l7.p_2) owner).d.o(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = l7.k_2.b;
                    nextTask.addOnSuccessListener(executor, (l7.p_2) owner);
                    nextTask.addOnFailureListener(executor, (l7.p_2) owner);
                    nextTask.addOnCanceledListener(executor, (l7.p_2) owner);
                }
                return;
            }
            case 29:
                handleContinuation();
                return;
            case 25: {
                com.google.android.gms.measurement.internal.o_2 client = (com.google.android.gms.measurement.internal.o_2) owner;
                com.google.android.gms.measurement.internal.e_2 remoteService = client.d;
                // Without a connected service the launch data is dropped and only logged.
                if (remoteService == null) {
                    client.a.m().f.a("Discarding data. Failed to send app launch");
                } else {
                    try {
                        // A null payload throws NullPointerException, which is not caught because
                        // only RemoteException is handled.
                        Objects.requireNonNull((y5_2) payload, "null reference");
                        // After R0 succeeds, o().j(), h(service, null, payload) and q() run in
                        // that order. A RemoteException at any step logs, and the remaining steps
                        // are skipped.
                        remoteService.R0((y5_2) payload);
                        ((com.google.android.gms.measurement.internal.o_2) owner).a.o().j();
                        ((com.google.android.gms.measurement.internal.o_2) owner).h(remoteService, null, (y5_2) payload);
                        ((com.google.android.gms.measurement.internal.o_2) owner).q();
                    } catch (RemoteException e) {
                        ((com.google.android.gms.measurement.internal.o_2) owner).a.m().f
                                .b("Failed to send app launch to the service", e);
                    }
                }
                return;
            }
            default:
                // Runs the same handler as kind 29.
                handleContinuation();
                return;
        }
    }

    /**
     * Under the owner's monitor, a is cleared first. The service is stored and q() then p() run
     * only when c.j() is false; otherwise the service is not kept.
     */
    private final void onServiceConnected() {
        synchronized (((a5_2) owner)) {
            ((a5_2) owner).a = false;
            if (!((a5_2) owner).c.j()) {
                ((a5_2) owner).c.a.m().n.a("Connected to service");
                com.google.android.gms.measurement.internal.o_2 client = ((a5_2) owner).c;
                com.google.android.gms.measurement.internal.e_2 service = (com.google.android.gms.measurement.internal.e_2) payload;
                client.d();
                // A null service throws NullPointerException before client.d is assigned.
                Objects.requireNonNull(service, "null reference");
                client.d = service;
                client.q();
                client.p();
            }
        }
    }

    /**
     * getResult() throws RuntimeExecutionException when the payload task failed. An Exception
     * cause goes to the owner's d(...) method; any other cause, and any other exception, goes to o
     * on its d field. A CancellationException instead calls q().
     */
    private final void handleContinuation() {
        Task nextTask;
        try {
            nextTask = ((SuccessContinuation) ((l7.q_2) owner).c).then(((Task) payload).getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ((l7.q_2) owner).d((Exception) e.getCause());
                return;
            }
            ((l7.u_2) ((l7.q_2) owner).d).o(e);
            return;
        } catch (CancellationException e) {
            ((l7.u_2) ((l7.q_2) owner).d).q();
            return;
        } catch (Exception e) {
            ((l7.u_2) ((l7.q_2) owner).d).o(e);
            return;
        }
        // A null next task fails the chain with NullPointerException instead of registering
        // listeners.
        if (nextTask == null) {
            ((l7.u_2) ((l7.q_2) owner).d).o(new NullPointerException("Continuation returned null"));
            return;
        }
        // The owner listens for all three outcomes of the next task on l7.k_2.b.
        Executor executor = l7.k_2.b;
        nextTask.addOnSuccessListener(executor, (l7.q_2) owner);
        nextTask.addOnFailureListener(executor, (l7.q_2) owner);
        nextTask.addOnCanceledListener(executor, (l7.q_2) owner);
    }

    /**
     * Kind 2: run() reads the count from source under its lock and passes it to state.
     */
    public DispatchTask(d0_2 source, c3_2 state) {
        kind = 2;
        payload = source;
        owner = state;
    }

    public DispatchTask(o6_2 source, u11 lock) {
        kind = 3;
        payload = source;
        owner = lock;
    }

    public DispatchTask(u8_2 renderer, String html) {
        kind = 7;
        payload = renderer;
        owner = html;
    }

    public DispatchTask(bb_2 source, ErrorDetails event) {
        kind = 16;
        payload = source;
        owner = event;
    }

    /**
     * Kind 5: run() cancels the future when source is cancelled.
     */
    public DispatchTask(pc_2 source, Future future) {
        kind = 5;
        payload = source;
        owner = future;
    }

    public DispatchTask(qc_2 source, String value) {
        kind = 4;
        owner = source;
        payload = value;
    }

    public DispatchTask(nd_2 source, ErrorDetails event) {
        kind = 15;
        payload = source;
        owner = event;
    }

    /**
     * Kind 10: the target and runnable are wrapped and queued on fp.e.
     */
    public DispatchTask(qd_2 target, Runnable runnable) {
        kind = 10;
        payload = target;
        owner = runnable;
    }

    /**
     * Kind 11: the message may be any object; the emitter receives it unchanged.
     */
    public DispatchTask(be_2 emitter, Object message) {
        kind = 11;
        payload = emitter;
        owner = message;
    }

    /**
     * Kind 17: source goes to owner and event to payload, matching the argument order of rk.s.
     */
    public DispatchTask(rk source, ej event) {
        kind = 17;
        owner = source;
        payload = event;
    }

    public DispatchTask(mt player, ot message) {
        kind = 18;
        payload = player;
        owner = message;
    }

    public DispatchTask(mw source, String value) {
        kind = 19;
        payload = source;
        owner = value;
    }

    public DispatchTask(AppMeasurementDynamiteService service, zg.e_2 listener) {
        kind = 27;
        owner = service;
        payload = listener;
    }

    /**
     * Kind 20: both objects are read twice, once for component setup and once for consent and
     * upload startup.
     */
    public DispatchTask(com.google.android.gms.measurement.internal.l_2 measurement, d4_2 initConfig) {
        kind = 20;
        owner = measurement;
        payload = initConfig;
    }

    /**
     * Kind 25: the client supplies the connected service, and appInfo is the launch data sent to
     * it.
     */
    public DispatchTask(com.google.android.gms.measurement.internal.o_2 client, y5_2 appInfo) {
        kind = 25;
        owner = client;
        payload = appInfo;
    }

    public DispatchTask(w3_2 scheduler, y5_2 appInfo) {
        kind = 21;
        owner = scheduler;
        payload = appInfo;
    }

    /**
     * Kind 23: callback is a w0_2, which distinguishes this constructor from the String and
     * AtomicReference overloads.
     */
    public DispatchTask(m4_2 state, w0_2 callback) {
        kind = 23;
        owner = state;
        payload = callback;
    }

    public DispatchTask(m4_2 state, String name) {
        kind = 22;
        payload = state;
        owner = name;
    }

    /**
     * Kind 24: the reference is both the result holder and the monitor that run() notifies.
     */
    public DispatchTask(m4_2 state, AtomicReference reference) {
        kind = 24;
        owner = state;
        payload = reference;
    }

    /**
     * Kind 26: handled by onServiceConnected.
     */
    public DispatchTask(a5_2 connection, com.google.android.gms.measurement.internal.e_2 service) {
        kind = 26;
        owner = connection;
        payload = service;
    }

    /**
     * Kind 28 passes the task itself to the continuation; the l7.q_2 overload below selects kind
     * 29, which passes the task's result.
     */
    public DispatchTask(l7.p_2 continuation, Task task) {
        kind = 28;
        owner = continuation;
        payload = task;
    }

    public DispatchTask(l7.q_2 continuation, Task task) {
        kind = 29;
        owner = continuation;
        payload = task;
    }

    /**
     * Kind 6: result goes to payload and the listener to owner.
     */
    public DispatchTask(InitializationResult result, OnInitializationCompleteListener consumer) {
        kind = 6;
        payload = result;
        owner = consumer;
    }

    public DispatchTask(CreativeReporter reporter, Bitmap bitmap) {
        kind = 8;
        payload = reporter;
        owner = bitmap;
    }

    public DispatchTask(ExoPlayerAdapter adapter, String message) {
        kind = 9;
        payload = adapter;
        owner = message;
    }

    /**
     * Kind 14: response must be the JSON text parsed in run().
     */
    public DispatchTask(ux source, String response) {
        kind = 14;
        payload = source;
        owner = response;
    }

    public DispatchTask(c50 loader, c60 result) {
        kind = 12;
        payload = loader;
        owner = result;
    }

    public DispatchTask(j90 target, String value) {
        kind = 13;
        payload = target;
        owner = value;
    }
}
