// Stand-in for the ads SDK's media argument checks.
package com.google.android.gms.internal.ads;

public final class c0_2 {
    private c0_2() {
    }

    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
