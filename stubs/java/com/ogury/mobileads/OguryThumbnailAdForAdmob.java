// Stand-in for Ogury's thumbnail ad (no ad service here): every load ends in no fill.
package com.ogury.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.core.OguryError;
import com.ogury.ed.OguryThumbnailAdListener;
import com.ogury.ed.OguryThumbnailGravity;

public class OguryThumbnailAdForAdmob {
    public static final int NO_AD_LOADED = 2008;
    private OguryThumbnailAdListener listener;

    public OguryThumbnailAdForAdmob(Context context, String adUnitId, int maxWidthDp, int maxHeightDp) {
    }

    public void setPosition(OguryThumbnailGravity gravity, int xMarginDp, int yMarginDp) {
    }

    public void setListener(OguryThumbnailAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        OguryThumbnailAdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onAdError(new OguryError(NO_AD_LOADED, "no ad to show")));
        }
    }

    /** Nothing is loaded, so nothing shows. */
    public void show(Activity activity) {
    }
}
