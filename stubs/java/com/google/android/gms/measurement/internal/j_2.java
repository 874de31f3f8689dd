// Stand-in for the measurement SDK's preferences, kept in the app's SharedPreferences.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class j_2 {
    public interface LongPref {
        long a();

        void b(long value);
    }

    public interface StringPref {
        String a();

        void b(String value);
    }

    public interface BoolPref {
        void a(boolean value);
    }

    public interface BundlePref {
        Bundle a();
    }

    /** A session ends when the app has been paused for longer than this. */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final l_2 a;
    public SharedPreferences c;
    public final LongPref e = longPref("first_open_time");
    public final LongPref o = longPref("session_id");
    public final StringPref f = stringPref("app_instance_id");
    public final StringPref t = stringPref("firebase_feature_rollouts");
    public final StringPref u = stringPref("deferred_attribution_cache");
    public final BoolPref m = value -> k().edit().putBoolean("measurement_initialized", value).apply();
    public final BundlePref w = () -> bundle(k().getString("default_event_parameters", null));

    public j_2(l_2 a) {
        this.a = a;
    }

    public void d() {
        a.C().d();
    }

    public SharedPreferences k() {
        if (c == null) {
            c = a.a.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return c;
    }

    /** The consent settings stored last. */
    public h7.h_2 l() {
        return h7.h_2.b(k().getString("consent_settings", null));
    }

    /** Whether consent from the given source may replace the stored one (a lower source ranks higher). */
    public boolean s(int source) {
        return source <= k().getInt("consent_source", 100);
    }

    public Boolean o() {
        return k().contains("measurement_enabled") ? k().getBoolean("measurement_enabled", true) : null;
    }

    public void p(Boolean enabled) {
        SharedPreferences.Editor editor = k().edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    /** Whether the session has timed out by now: the app was paused longer than the session timeout. */
    public boolean r(long now) {
        long paused = k().getLong("last_pause_time", 0);
        return paused != 0 && now - paused > SESSION_TIMEOUT_MILLIS;
    }

    public void q(boolean deferred) {
        k().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    private LongPref longPref(String key) {
        return new LongPref() {
            @Override
            public long a() {
                return k().getLong(key, 0);
            }

            @Override
            public void b(long value) {
                k().edit().putLong(key, value).apply();
            }
        };
    }

    private StringPref stringPref(String key) {
        return new StringPref() {
            @Override
            public String a() {
                return k().getString(key, null);
            }

            @Override
            public void b(String value) {
                k().edit().putString(key, value).apply();
            }
        };
    }

    private static Bundle bundle(String json) {
        Bundle bundle = new Bundle();
        if (json == null) {
            return bundle;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, object.optString(key));
            }
        } catch (JSONException ignored) {
            // A damaged value counts as no parameters.
        }
        return bundle;
    }
}
