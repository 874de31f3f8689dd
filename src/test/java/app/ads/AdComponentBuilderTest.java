/*
 * Checks AdComponentBuilder: the full constructor plus its chained setters must produce an
 * AdComponentImpl holding exactly those parts, the other constructors must fail at build,
 * createAdView must bind settings to a context, a static helper must keep the newest successful
 * request time in an SQLite statistics table, and a no-ads fallback must be logged as a ping.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.*;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdComponentBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildMakesTheComponentFromTheModulesAndTheSettersValues() {
        AdModule ad = new AdModule();
        EventModule events = new EventModule();
        RequestModule request = new RequestModule();
        ParentComponent parent = new ParentComponent();
        SessionInfo session = new SessionInfo(null);
        SignalInfo signals = new SignalInfo();
        AdsConfig config = new AdsConfig();
        // The session, signal and config objects passed here are placeholders; the assertion below
        // shows that build uses the values set afterwards instead.
        AdComponentBuilder builder = new AdComponentBuilder(ad, events, request, new SessionInfo(null), new SignalInfo(), new AdsConfig(), parent);
        assertSame(builder, builder.setSessionInfo(session).setSignalInfo(signals).setAdsConfig(config));
        AdComponentImpl built = (AdComponentImpl) builder.build();
        assertArrayEquals(new Object[] {parent, ad, events, request, session, signals, config}, new Object[] {built.parent,
                built.adModule, built.eventModule, built.requestModule, built.session, built.signals, built.config});
        // This constructor fixes the variants of the five inner modules as 3, 2, 2, 4 and 4.
        assertEquals(Arrays.asList(3, 2, 2, 4, 4), Arrays.asList(built.outputModule.variant, built.sourceModule.variant,
                built.configModule.variant, built.listenerModule.variant, built.extraModule.variant));
    }

    @Test
    public void buildFailsForTheOtherConstructors() {
        AdComponentBuilder withParent = new AdComponentBuilder(new ParentComponent());
        withParent.setSessionInfo(new SessionInfo(null)).setSignalInfo(new SignalInfo()).setAdsConfig(new AdsConfig());
        // A builder with only a parent lacks the AdModule, and build names the missing class in
        // its message.
        IllegalStateException unset = assertThrows(IllegalStateException.class, withParent::build);
        assertEquals("app.ads.AdModule must be set", unset.getMessage());
        assertThrows(IllegalStateException.class, () -> new AdComponentBuilder().build());
        AdComponentBuilder withContext = new AdComponentBuilder(context, new ClientVersion("1"), new SignalSource(), new mw(), "t", new RequestTracker());
        // The context constructor takes its parent from core.Services.instance.settings rather
        // than from an argument.
        assertSame(core.Services.instance.settings.get(), withContext.parent);
        assertThrows(ClassCastException.class, withContext::build);
        assertThrows(ClassCastException.class, () -> new AdComponentBuilder(new WebViewHost(), new WebView(context), "t", "x", new jh_2()).build());
    }

    @Test
    public void createAdViewMakesAWebViewWithTheSettings() {
        g9_2 settings = new g9_2();
        // The returned view is built on the given context and holds the very settings object
        // passed in.
        ra_2 view = new AdComponentBuilder().createAdView(context, settings);
        assertSame(settings, view.settings);
        assertSame(context, view.getContext());
    }

    @Test
    public void updateLastSuccessfulRequestTimeStoresTheNewestSuccessfulTime() {
        // A null path gives an in-memory database that disappears with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        for (String name : new String[] {"last_successful_request_time", "other"}) {
            ContentValues row = new ContentValues();
            row.put("statistic_name", name);
            row.put("value", 1L);
            db.insert("offline_signal_statistics", null, row);
        }
        // Only entries marked ENUM_TRUE count: of 200, 300 and 250 the newest is 300, the 900 with
        // no outcome is ignored, and the other statistic keeps its 1.
        AdComponentBuilder.updateLastSuccessfulRequestTime(db, new ArrayList<>(Arrays.asList(
                new f3_2(200L, w2_2.ENUM_TRUE), new f3_2(300L, w2_2.ENUM_TRUE), new f3_2(900L, null), new f3_2(250L, w2_2.ENUM_TRUE))));
        assertEquals(300L, value(db, "last_successful_request_time"));
        assertEquals(1L, value(db, "other"));
        // A list with no successful entry leaves the stored 300 as it is.
        AdComponentBuilder.updateLastSuccessfulRequestTime(db, new ArrayList<>(Arrays.asList(new f3_2(900L, null))));
        assertEquals(300L, value(db, "last_successful_request_time"));
    }

    private static long value(SQLiteDatabase db, String name) {
        return android.database.DatabaseUtils.longForQuery(db,
                "SELECT value FROM offline_signal_statistics WHERE statistic_name = ?", new String[] {name});
    }

    @Test
    public void reportNoAdsFallbackPingsWithTheFlow() {
        AdComponentBuilder.reportNoAdsFallback(context, "banner");
        // ShadowLog captures the ping; its message starts with the fixed prefix and carries the
        // action and the flow passed in.
        String ping = ShadowLog.getLogsForTag("Ads").get(0).msg;
        assertTrue(ping, ping.startsWith("Ping 3: id=gmob-apps&v=1.0&"));
        assertTrue(ping, ping.contains("&action=no_ads_fallback") && ping.contains("&flow=banner"));
    }
}
