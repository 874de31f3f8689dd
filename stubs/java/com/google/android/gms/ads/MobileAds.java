// Stand-in for Google Mobile Ads' entry point (no ad service here): initializing completes at once, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int ERROR_CODE_NO_FILL = 3;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Initialization completes at once, unlike the real SDK's initialization.
        if (listener != null) MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    /** The answer of this stand-in to every ad request. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
