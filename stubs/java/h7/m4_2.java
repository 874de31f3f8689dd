// Stand-in for the measurement SDK's front end: consent in force, cached app instance id, collection state, event interceptor.
package h7;

import com.google.android.gms.measurement.internal.l_2;

import java.util.concurrent.atomic.AtomicReference;

import zg.e_2;

public class m4_2 {
    public final l_2 a;
    public final a6_2 n;
    public final AtomicReference<String> g = new AtomicReference<>();
    public h_2 consent = h_2.b;
    public boolean collecting;
    public e_2 interceptor;

    public m4_2(l_2 a) {
        this.a = a;
        this.n = new a6_2(a);
    }

    /** Stores consent settings from the given source and when they were set. */
    public void v(h_2 settings, int source, long timeMillis) {
        a.q().k().edit().putString("consent_settings", settings.toString()).putInt("consent_source", source)
                .putLong("consent_timestamp", timeMillis).apply();
    }

    /** Puts the consent settings in force. */
    public void x(h_2 settings) {
        consent = settings;
    }

    /** Starts collecting. */
    public void J() {
        collecting = true;
    }

    public void w(e_2 interceptor) {
        this.interceptor = interceptor;
    }
}
