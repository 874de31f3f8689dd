// Stand-in for the measurement SDK's settings: the manifest meta-data (read once, into meta) and the flag values.
package h7;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.l_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class g_2 {
    public final l_2 a;
    public final Bundle meta = new Bundle();
    public final Map<p2_2, Object> flags = new ConcurrentHashMap<>();
    private boolean loaded;

    public g_2(l_2 a) {
        this.a = a;
    }

    /** Reads the manifest meta-data once; values already in meta are kept. */
    public void o() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            ApplicationInfo info = a.a.getPackageManager()
                    .getApplicationInfo(a.a.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (!meta.containsKey(key)) {
                        meta.putString(key, String.valueOf(info.metaData.get(key)));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Without app info there is no meta-data.
        }
    }

    /** The boolean setting of the key, or null when the manifest has none. */
    public Boolean r(String key) {
        String value = string(key);
        return value == null ? null : Boolean.valueOf(value);
    }

    public String string(String key) {
        o();
        return meta.getString(key);
    }

    public Object g(String appId, p2_2 flag) {
        Object value = flags.get(flag);
        return value != null ? value : flag.defaultValue;
    }

    public boolean t(String appId, p2_2 flag) {
        return Boolean.TRUE.equals(g(appId, flag));
    }

    /** Whether the manifest turns collection off for good (then nothing is deferred). */
    public boolean w() {
        return Boolean.TRUE.equals(r("firebase_analytics_collection_deactivated"));
    }

    /** Whether the app uses the measurement-lite SDK, which needs no receiver or service. */
    public boolean y() {
        return Boolean.TRUE.equals(r("app_measurement_lite"));
    }
}
