// Stand-in for the Play services precondition checks: e fails off the main thread.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class h_2 {
    private h_2() {
    }

    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
