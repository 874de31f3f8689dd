// Stand-in for Google Analytics (gms.analytics): hands out trackers that keep their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** configResId names the tracker's XML configuration; the stand-in sends nowhere, so it is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
