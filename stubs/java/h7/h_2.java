// Stand-in for the measurement SDK's consent settings: ad and analytics storage, each granted, denied or unset (null).
package h7;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.a_2;

import java.util.Objects;

public final class h_2 {
    /** No consent set. */
    public static final h_2 b = new h_2(null, null);

    private final Boolean adStorage;
    private final Boolean analyticsStorage;

    public h_2(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /** From a bundle with "ad_storage" and "analytics_storage" set to "granted" or "denied". */
    public static h_2 a(Bundle bundle) {
        return new h_2(fromWord(bundle.getString("ad_storage")), fromWord(bundle.getString("analytics_storage")));
    }

    /** From the stored form (see toString); null or a damaged value gives no consent set. */
    public static h_2 b(String value) {
        if (value == null || value.length() != 4 || !value.startsWith("G1")) {
            return b;
        }
        return new h_2(fromChar(value.charAt(2)), fromChar(value.charAt(3)));
    }

    /** Whether the type may be used: granted, or not set. */
    public boolean f(a_2 type) {
        Boolean value = type == a_2.AD_STORAGE ? adStorage : analyticsStorage;
        return value == null || value;
    }

    /** Whether these settings allow a type that the older ones denied. */
    public boolean h(h_2 older) {
        return (!older.f(a_2.AD_STORAGE) && f(a_2.AD_STORAGE))
                || (!older.f(a_2.ANALYTICS_STORAGE) && f(a_2.ANALYTICS_STORAGE));
    }

    private static Boolean fromWord(String word) {
        return "granted".equals(word) ? Boolean.TRUE : "denied".equals(word) ? Boolean.FALSE : null;
    }

    private static Boolean fromChar(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    private static char toChar(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    /** "G1" and one character per type: '1' granted, '0' denied, '-' not set. */
    @Override
    public String toString() {
        return "G1" + toChar(adStorage) + toChar(analyticsStorage);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && Objects.equals(adStorage, ((h_2) other).adStorage)
                && Objects.equals(analyticsStorage, ((h_2) other).analyticsStorage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adStorage, analyticsStorage);
    }
}
