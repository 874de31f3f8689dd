/*
 * Collects the parts of an ad component in seven untyped slots, which each constructor fills with
 * its own arguments and three chaining setters can overwrite. build casts the slots to their
 * module types and constructs an AdComponentImpl together with fixed helper modules. Two static
 * helpers stand apart from the builder: one stores the newest successful request time in a SQLite
 * table, and the other sends a no-ads-fallback ping.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.WebView;

import collections.SimpleMap;
import core.Services;
import modules.ConfigModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class AdComponentBuilder implements ComponentBuilder {
    // The slots below are shared by every constructor, each of which stores its own values in them.
    public Object adModule;
    public Object eventModule;
    public Object requestModule;
    public Object session;
    public Object signals;
    /**
     * parent is the only final slot, so every constructor must set it and no setter can change it.
     */
    public final Object parent;
    public Object config;

    public AdComponentBuilder() {
        this.config = new SimpleMap<>();
        this.parent = new SimpleMap<>();
    }

    /**
     * Arguments are stored by position rather than by type, for example the Context goes into
     * eventModule; parent is read from the shared settings.
     */
    public AdComponentBuilder(Context context, ClientVersion version, SignalSource signalSource, com.google.android.gms.internal.ads.mw mw, String text, RequestTracker tracker) {
        this.eventModule = context;
        this.session = version;
        this.adModule = signalSource;
        this.requestModule = mw;
        this.signals = text;
        this.config = tracker;
        this.parent = Services.instance.settings.get();
    }

    /**
     * The text argument is not stored, and signals starts as an empty string.
     */
    public AdComponentBuilder(WebViewHost host, WebView webView, String text, String extra, com.google.android.gms.internal.ads.jh_2 listener) {
        this.requestModule = new ArrayList<>();
        this.session = new HashMap<>();
        this.adModule = host;
        this.eventModule = webView;
        this.parent = listener;
        this.config = extra;
        this.signals = "";
    }

    /**
     * Only parent is set here; the setters can fill config, session and signals later.
     */
    public AdComponentBuilder(ParentComponent parentComponent) {
        this.parent = parentComponent;
    }

    public AdComponentBuilder(AdModule adModule, EventModule eventModule, RequestModule requestModule, SessionInfo session, SignalInfo signals, AdsConfig config, ParentComponent parent) {
        this.adModule = adModule;
        this.eventModule = eventModule;
        this.requestModule = requestModule;
        this.session = session;
        this.signals = signals;
        this.config = config;
        this.parent = parent;
    }

    /**
     * Writes the largest y() among statistics whose z() is ENUM_TRUE; for (TRUE,5), (FALSE,9),
     * (TRUE,7) it stores 7.
     */
    public static final void updateLastSuccessfulRequestTime(SQLiteDatabase database, ArrayList<com.google.android.gms.internal.ads.f3_2> statistics) {
        int size = statistics.size();
        long latest = 0L;
        for (int i = 0; i < size; i++) {
            com.google.android.gms.internal.ads.f3_2 statistic = statistics.get(i);
            if (statistic.z() == com.google.android.gms.internal.ads.w2_2.ENUM_TRUE && statistic.y() > latest) {
                latest = statistic.y();
            }
        }
        // If no entry qualifies, latest stays 0 and nothing is written.
        if (latest != 0L) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", Long.valueOf(latest));
            database.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
        }
    }

    public static void reportNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        AdsClient client = AdsClient.instance;
        ClientUtils utils = client.utils;
        String version = client.versionInfo.version;
        // Throws NullPointerException before any ping is sent if the shared client has no utils.
        Objects.requireNonNull(utils);
        ClientUtils.sendPing(context, version, "gmob-apps", bundle, new PingCallback(3));
    }

    @Override
    public AdComponent build() {
        // mu.i is applied first to the three module slots, each with its expected class.
        com.google.android.gms.internal.ads.mu.i((AdModule) this.adModule, AdModule.class);
        com.google.android.gms.internal.ads.mu.i((EventModule) this.eventModule, EventModule.class);
        com.google.android.gms.internal.ads.mu.i((RequestModule) this.requestModule, RequestModule.class);
        // A slot holding another type, such as the stored Context, throws ClassCastException here;
        // null slots pass the cast.
        return new AdComponentImpl((ParentComponent) this.parent, new com.google.android.gms.internal.ads.bq(3),
                new com.google.android.gms.internal.ads.aq(2), new ConfigModule(2), new ListenerModule(4),
                (AdModule) this.adModule, (EventModule) this.eventModule, new com.google.android.gms.internal.ads.bq(4),
                (RequestModule) this.requestModule, (SessionInfo) this.session, (SignalInfo) this.signals, (AdsConfig) this.config);
    }

    public com.google.android.gms.internal.ads.ra_2 createAdView(Context context, com.google.android.gms.internal.ads.g9_2 settings) {
        return (com.google.android.gms.internal.ads.ra_2) new com.google.android.gms.internal.ads.c4_2(context, settings).d(context, false);
    }

    @Override
    public ComponentBuilder setAdsConfig(AdsConfig adsConfig) {
        this.config = adsConfig;
        return this;
    }

    @Override
    public ComponentBuilder setSessionInfo(SessionInfo sessionInfo) {
        this.session = sessionInfo;
        return this;
    }

    @Override
    public ComponentBuilder setSignalInfo(SignalInfo signalInfo) {
        this.signals = signalInfo;
        return this;
    }
}
