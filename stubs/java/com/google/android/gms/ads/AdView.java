// Stand-in for Google Mobile Ads' banner view (no ad service here): every request ends in no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The listener set at the time of the request hears onAdFailedToLoad, posted to the main thread. */
    public void loadAd(AdRequest request) {
        // This always reports no fill, unlike a real ad request.
        AdListener listener = adListener;
        if (listener != null) MobileAds.MAIN.post(() -> listener.onAdFailedToLoad(MobileAds.noFill()));
    }
}
