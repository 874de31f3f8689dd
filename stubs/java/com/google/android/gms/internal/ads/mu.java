// Stand-in for the ads SDK's component-builder checks: i fails when a required module is unset.
package com.google.android.gms.internal.ads;

public final class mu {
    private mu() {
    }

    public static <T> void i(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
