/*
 * Runs one of many unrelated deferred actions through a single Runnable. Each constructor records
 * a type tag and the object to act on, and run switches on the tag and casts target back to that
 * object's class. The tag and target never change after construction, so every invocation repeats
 * the same action. Some actions protect themselves against repeats or concurrent runs with flags,
 * locks or by clearing shared state. Any tag without its own case, including 29, falls to the
 * default asset-pack branch.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import ads.compat.AdsUtils;
import lifecycle.ActivityCallbacks;
import measurement.BackgroundTransitionTask;
import measurement.ScheduledTimer;
import measurement.SessionController;
import runtime.AdServices;
import settings.SettingsStore;
import tasks.CancelCallback;
import tasks.CancelListener;
import wakelock.TimedWakeLock;

public final class TaskRunnable implements Runnable {

    /**
     * Set by each constructor; it must match the class of target, or the cast in run throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Held strongly except for type 4, where it holds a WeakReference.
     */
    public final Object target;

    public TaskRunnable(com.google.android.play.core.assetpacks.c_2 action) {
        this.type = 29;
        this.target = action;
    }


    public TaskRunnable(com.google.android.gms.internal.ads.o6_2 action) {
        this.type = 8;
        this.target = action;
    }


    public TaskRunnable(com.google.android.gms.internal.ads.ne_2 action) {
        this.type = 7;
        this.target = action;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.lg_2 action) {
        this.type = 14;
        this.target = action;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.ng_2 action) {
        this.type = 15;
        this.target = action;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.rg_2 action) {
        this.type = 18;
        this.target = action;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.bl bl) {
        this.type = 1;
        this.target = bl;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.dt dt) {
        this.type = 25;
        this.target = dt;
    }

    public TaskRunnable(BackgroundTransitionTask transition) {
        this.type = 26;
        this.target = transition;
    }

    public TaskRunnable(AtomicReference ref) {
        this.type = 0;
        this.target = ref;
    }

    public TaskRunnable(TimedWakeLock wakeLock) {
        this.type = 27;
        this.target = wakeLock;
    }


    public TaskRunnable(CancelCallback runnable) {
        this.type = 28;
        this.target = runnable;
    }


    public TaskRunnable(DebouncedTask task) {
        this.type = 2;
        this.target = task;
    }

    public TaskRunnable(AsyncResultHolder holder) {
        this.type = 3;
        this.target = holder;
    }

    public TaskRunnable(AdListenerDispatcher dispatcher) {
        this.type = 4;
        // Held weakly so a pending task does not keep the dispatcher reachable.
        this.target = new WeakReference<>(dispatcher);
    }

    public TaskRunnable(AttachCheckTask attachCheckTask) {
        this.type = 5;
        this.target = attachCheckTask;
    }

    public TaskRunnable(SpacerHost spacerHost) {
        this.type = 6;
        this.target = spacerHost;
    }

    public TaskRunnable(InspectorInfoTask delegate) {
        this.type = 9;
        this.target = delegate;
    }
    public TaskRunnable(WidgetTask widgetTask) {
        this.type = 10;
        this.target = widgetTask;
    }
    public TaskRunnable(DeferredAction deferredAction) {
        this.type = 11;
        this.target = deferredAction;
    }
    public TaskRunnable(FlagPersister persister) {
        this.type = 12;
        this.target = persister;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.nd_2 taskResume) {
        this.type = 13;
        this.target = taskResume;
    }

    public TaskRunnable(ListenerNotifier notifier) {
        this.type = 16;
        this.target = notifier;
    }

    public TaskRunnable(AdFailureRelay relay) {
        this.type = 17;
        this.target = relay;
    }


    public TaskRunnable(EventForwarder forwarder) {
        this.type = 19;
        this.target = forwarder;
    }


    public TaskRunnable(GuardedTask guardedTask) {
        this.type = 20;
        this.target = guardedTask;
    }

    public TaskRunnable(ShieldInitializer initializer) {
        this.type = 21;
        this.target = initializer;
    }

    public TaskRunnable(QueueDrainer drainer) {
        this.type = 22;
        this.target = drainer;
    }
    public TaskRunnable(ReloadTask reloadTask) {
        this.type = 23;
        this.target = reloadTask;
    }


    public TaskRunnable(CompositeResultCallback compositeResultCallback) {
        this.type = 24;
        this.target = compositeResultCallback;
    }


    @Override
    public final void run() {
        switch (type) {
            case 0:
                // getAndSet(null) gives the stored runnable to exactly one caller, so repeated or
                // concurrent runs execute it at most once; later runs find null and do nothing.
                Runnable runnable = (Runnable) ((AtomicReference<?>) target).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 1:
                ((com.google.android.gms.internal.ads.bl) target).zza(new AdStatus(3));
                return;
            case 2:
                ((DebouncedTask) target).pending = false;
                return;
            case 3:
                AsyncResultHolder holder = (AsyncResultHolder) target;
                // If result is already done, its existing value is kept and TRUE is not applied.
                synchronized (holder) {
                    if (!holder.result.isDone()) {
                        holder.result.complete(Boolean.TRUE);
                    }
                }
                return;
            case 4:
                // Once the dispatcher has been garbage collected, get returns null and the run
                // does nothing.
                ListenerDispatcher dispatcher = (AdListenerDispatcher) ((WeakReference<?>) target).get();
                if (dispatcher != null) {
                    dispatcher.dispatch(DispatchListener::onDispatch);
                    return;
                }
                return;
            case 5:
                ((AttachCheckTask) target).check();
                return;
            case 6:
                SpacerHost host = (SpacerHost) target;
                // The spacer is created once, on first need, with MATCH_PARENT width (-1) and zero
                // height, and reused after that.
                if (host.spacer == null) {
                    host.spacer = new View(host.container.getContext());
                    host.spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adds the spacer only when the container is not already its parent, so repeated
                // runs do not add it twice.
                if (host.container != host.spacer.getParent()) {
                    host.container.addView(host.spacer);
                    return;
                }
                return;
            case 7:
                com.google.android.gms.internal.ads.ne_2 remote = (com.google.android.gms.internal.ads.ne_2) target;
                try {
                    remote.j();
                    return;
                } catch (RemoteException e) {
                    AdsUtils.logWarningAtCaller("#007 Could not call remote method.", e);
                    return;
                }
            case 8:
                com.google.android.gms.internal.ads.o6_2 parameters = (com.google.android.gms.internal.ads.o6_2) target;
                // The stored object is cast to a raw Map and passed unchanged to the forwarder's
                // receiver.
                Map map = (Map) parameters.b;
                ((ParameterForwarder) parameters.c).receiver.handle(map);
                return;
            case 9:
                InspectorInfoTask inspectorTask = (InspectorInfoTask) target;
                ScriptBridge bridge = inspectorTask.bridge;
                JSONObject json;
                com.google.android.gms.internal.ads.gf_2 inspector = inspectorTask.inspector;
                // The whole snapshot is built while holding the inspector's lock, so its fields
                // are read together and the stale-extras reset does not interleave with other code
                // that holds the same lock.
                synchronized (inspector) {
                    json = new JSONObject();
                    try {
                        json.put("platform", "ANDROID");
                        json.put("internalSdkVersion", inspector.f);
                        json.put("adapters", inspector.d.a());
                        long expiry = inspector.j;
                        // Milliseconds are divided by 1000, so expiry is compared in whole
                        // seconds: 5500 ms gives 5, and an expiry of 4 counts as stale.
                        long now = AdServices.INSTANCE.clock.currentTimeMillis() / 1000L;
                        // Stale network extras are reset once their time has passed.
                        if (expiry < now) {
                            inspector.h = "{}";
                        }
                        json.put("networkExtras", inspector.h);
                        json.put("adSlots", inspector.g());
                        json.put("appInfo", inspector.e.a());
                        String cldJson = ((SettingsStore) AdServices.INSTANCE.appState.getSettings()).appConfig().cldJson;
                        // Empty or null config text is skipped; malformed text throws
                        // JSONException and stops filling at this point.
                        if (!TextUtils.isEmpty(cldJson)) {
                            json.put("cld", new JSONObject(cldJson));
                        }
                        // Policy violations and gesture fields are added only when their flags
                        // read true, and violations also need non-empty data.
                        if (FlagConfig.INSTANCE.reader.read(AdFlags.POLICY_VIOLATIONS_ENABLED).booleanValue()) {
                            if (!TextUtils.isEmpty(inspector.i)) {
                                AdsUtils.logDebug("Policy violation data: " + inspector.i);
                                json.put("policyViolations", new JSONObject(inspector.i));
                            }
                        }
                        if (FlagConfig.INSTANCE.reader.read(AdFlags.INSPECTOR_GESTURES_ENABLED).booleanValue()) {
                            json.put("openAction", inspector.o);
                            json.put("gesture", inspector.k);
                        }
                    } catch (JSONException e) {
                        AdServices.INSTANCE.appState.reportException(e, "Inspector.toJson");
                        AdsUtils.logWarningThrowable("Ad inspector encountered an error", e);
                    }
                }
                // Published outside the lock, whether the snapshot was completed or cut short.
                bridge.setGlobal("window.inspectorInfo", json.toString());
                return;
            case 10:
                ((WidgetTask) target).perform();
                return;
            case 11:
                ((DeferredAction) target).perform();
                return;
            case 12:
                // The persistence future is passed on with the label "persistFlags".
                com.google.android.gms.internal.ads.cj.c(((FlagPersister) target).store.persistAsync(), "persistFlags");
                return;
            // Reaches the ListenerNotifier through a chain of casts on the stored object's fields;
            // a field holding another type makes its cast throw ClassCastException.
            case 13:
                ((ListenerNotifier) ((com.google.android.gms.internal.ads.bb_2) ((com.google.android.gms.internal.ads.jg_2) ((com.google.android.gms.internal.ads.nd_2) target).d).e).c)
                        .notifyListener();
                return;
            // Types 14, 15, 17 and 18 each pass the same newly built value, from e0_2.h(6, null,
            // null), to their listener's H method.
            case 14:
                ((com.google.android.gms.internal.ads.lg_2) target).d
                        .H(com.google.android.gms.internal.ads.e0_2.h(6, null, null));
                return;
            case 15:
                ((com.google.android.gms.internal.ads.ng_2) target).d
                        .H(com.google.android.gms.internal.ads.e0_2.h(6, null, null));
                return;
            case 16:
                ((ListenerNotifier) target).notifyListener();
                return;
            case 17:
                ((AdFailureRelay) target).listener.H(com.google.android.gms.internal.ads.e0_2.h(6, null, null));
                return;
            case 18:
                ((com.google.android.gms.internal.ads.rg_2) target).d
                        .H(com.google.android.gms.internal.ads.e0_2.h(6, null, null));
                return;
            case 19:
                ((EventForwarder) target).notifyListener();
                return;
            case 20:
                // Only one execution runs at a time; the lock is not held while it runs.
                synchronized (((GuardedTask) target).lock) {
                    // A run that finds running set returns at once, so that execution is dropped,
                    // not queued.
                    if (((GuardedTask) target).running) {
                        return;
                    }
                    ((GuardedTask) target).running = true;
                }
                // Exceptions from execute are reported with code 2023 and -1 instead of
                // propagating, so the flag below is still cleared.
                try {
                    GuardedTask.execute((GuardedTask) target);
                } catch (Exception e) {
                    ((GuardedTask) target).errorReporter.report(2023, -1L, e);
                }
                synchronized (((GuardedTask) target).lock) {
                    ((GuardedTask) target).running = false;
                }
                return;
            case 21:
                // Null means no decision yet; the check is repeated under READY's lock so only one
                // thread decides, and later runs see a non-null value and return.
                if (((ShieldInitializer) target).enabled == null) {
                    synchronized (ShieldInitializer.READY) {
                        if (((ShieldInitializer) target).enabled == null) {
                            boolean isEnabled = false;
                            try {
                                // A disabled flag, a throwing client constructor, or an
                                // IllegalStateException while reading the flag all leave isEnabled
                                // false.
                                boolean flagEnabled = AdFlags.ADSHIELD_ENABLED.getValue();
                                if (flagEnabled) {
                                    try {

                                        ShieldInitializer.client = new ShieldClient(((ShieldInitializer) target).params.context, "ADSHIELD", null);
                                        isEnabled = true;
                                    } catch (Throwable unused) {
                                    }
                                } else {
                                    isEnabled = flagEnabled;
                                }
                            } catch (IllegalStateException unused2) {
                            }
                            ((ShieldInitializer) target).enabled = isEnabled;
                            // READY is opened only after enabled is stored, so code released by it
                            // finds the decision in place.
                            ShieldInitializer.READY.open();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 22:
                QueueDrainer drainer = (QueueDrainer) target;
                // Each removed element goes to the sink in queue order until the queue is empty,
                // so elements added during the drain are handled in the same run.
                while (!drainer.pending.isEmpty()) {
                    drainer.sink.accept(drainer.pending.remove());
                }
                return;
            case 23:
                com.google.android.gms.internal.ads.mw source = ((ReloadTask) target).source;
                ((com.google.android.gms.internal.ads.hf_2) source.c).h(new ReloadCallback(source));
                return;
            case 24:
                CompositeResultCallback callback = (CompositeResultCallback) target;
                callback.dispatch();
                return;
            case 25:
                // Resolves the method from decoded class and method names; the latch is always released.
                com.google.android.gms.internal.ads.dt lookup = (com.google.android.gms.internal.ads.dt) target;
               // The inner finally counts down the latch before the outer catch runs, so waiters
               // are released whether the lookup succeeds, breaks early or throws; the listed
               // exceptions are then swallowed, and on failure this run assigns nothing to
               // lookup.d.
               try {
                    try {
                        LoaderContext loader = lookup.a;
                        String className = lookup.a(loader.key, lookup.b);

                        Class loadedClass = loader.classLoader.loadClass(className);
                        if (loadedClass == null) {
                            break;
                        }
                        lookup.d = loadedClass.getMethod(lookup.a(lookup.a.key, lookup.c), lookup.e);
                        if (lookup.d == null) {
                            break;
                        }
                        break;
                    } finally {
                        lookup.f.countDown();
                    }
                } catch (DecodeException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException unused3) {
                }
                return;
            case 26:
                BackgroundTransitionTask transition = (BackgroundTransitionTask) target;
                long eventTimeMillis = transition.eventTimeMillis;
                long elapsedMillis = transition.elapsedMillis;
                ActivityCallbacks callbacks = transition.tracker;
                SessionController controller = callbacks.controller;
                controller.checkOnWorkerThread();
                controller.service.logger().verbose.log("Application going to the background");
                // The backgrounded preference is set before the restriction check, so it is
                // recorded even when engagement is skipped.
                controller.service.prefs().backgrounded.set(true);
                Bundle bundle = new Bundle();
                // In restricted mode the engagement timer is not cancelled and no engagement time
                // is recorded; the "_ab" event is logged either way, with an empty bundle and the
                // transition's event time.
                if (!controller.service.config.isRestricted()) {
                    ((ScheduledTimer) controller.engagement.timer).cancel();
                    controller.engagement.record(false, false, elapsedMillis);
                }
                controller.service.events().logEvent("auto", "_ab", eventTimeMillis, bundle);
                return;
            case 27:
                TimedWakeLock wakeLock = (TimedWakeLock) target;
                // The forced release happens under the wake lock's own lock, and only while the
                // lock is still held.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        // One release is not enough when the count was above 1: with refCount 3
                        // the lock stays held, so the count is set to 1 before releaseInternal(0)
                        // is called.
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseInternal(0);
                        }
                    }
                }
                return;
            case 28:
                CancelCallback canceled = (CancelCallback) target;
                // The listener is read and notified while holding the callback's lock; if there is
                // no listener, nothing happens.
                synchronized (canceled.lock) {
                    CancelListener listener = canceled.listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            default:
                com.google.android.play.core.assetpacks.c_2 assetCleaner = (com.google.android.play.core.assetpacks.c_2) target;
                // Only entries whose listFiles() is non-null, meaning directories that could be
                // read, are processed.
                for (File file : assetCleaner.h()) {
                    if (file.listFiles() != null) {
                        com.google.android.play.core.assetpacks.c_2.i(file);
                        long version = com.google.android.play.core.assetpacks.c_2.d(file, false);
                        // When the version computed for the directory differs from the value from
                        // b, an empty stale.tmp is created in the subdirectory named by that
                        // version; createNewFile leaves an existing marker in place, and a write
                        // failure is only logged.
                        if (assetCleaner.b.a() != version) {
                            File staleMarker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                            try {
                                staleMarker.createNewFile();
                            } catch (IOException unused4) {
                                com.google.android.play.core.assetpacks.c_2.c.b("Could not write staleness marker.");
                            }
                        }
                        // Each child then goes through the same i call as its parent directory.
                        for (File child : file.listFiles()) {
                            com.google.android.play.core.assetpacks.c_2.i(child);
                        }
                    }
                }
                return;
        }
    }
}
