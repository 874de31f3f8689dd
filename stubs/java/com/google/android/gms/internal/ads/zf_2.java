// Stand-in for the ads SDK's native-ad event adapter: it holds the ad's listener sets, f reports a video event.
package com.google.android.gms.internal.ads;

import app.ads.*;

public abstract class zf_2 {
    public final AdClickListener clickListener;
    public final AdImpressionListener impressionListener;
    public final AdOpenListener openListener;
    public final AdCloseListener closeListener;
    public final AdLeftAppListener leftAppListener;
    public final AdLoadListener loadListener;
    public final AdRewardListener rewardListener;
    public final AdFailureListener failureListener;
    public final AdAppEventListener appEventListener;
    public final VideoEventEmitter videoEmitter;

    protected zf_2(AdClickListener clickListener, AdImpressionListener impressionListener, AdOpenListener openListener,
            AdCloseListener closeListener, AdLeftAppListener leftAppListener, AdLoadListener loadListener,
            AdRewardListener rewardListener, AdFailureListener failureListener, AdAppEventListener appEventListener,
            VideoEventEmitter videoEmitter) {
        this.clickListener = clickListener;
        this.impressionListener = impressionListener;
        this.openListener = openListener;
        this.closeListener = closeListener;
        this.leftAppListener = leftAppListener;
        this.loadListener = loadListener;
        this.rewardListener = rewardListener;
        this.failureListener = failureListener;
        this.appEventListener = appEventListener;
        this.videoEmitter = videoEmitter;
    }

    public abstract void f();
}
