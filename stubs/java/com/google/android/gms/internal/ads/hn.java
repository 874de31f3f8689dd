// Stand-in for the media player's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class hn {
    private hn() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
