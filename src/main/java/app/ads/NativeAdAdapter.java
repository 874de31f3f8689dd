/*
 * Passes all ten listeners to its superclass and keeps its own reference to the video emitter.
 * This lets f() have that emitter dispatch VideoEventListener::handle.
 */
package app.ads;

public final class NativeAdAdapter extends com.google.android.gms.internal.ads.zf_2 {
    public final VideoEventEmitter videoEmitter;

    @Override
    public final void f() {
        this.videoEmitter.dispatch(VideoEventListener::handle);
    }

    public NativeAdAdapter(AdClickListener clickListener, AdImpressionListener impressionListener, AdOpenListener openListener, AdCloseListener closeListener, AdLeftAppListener leftAppListener, AdLoadListener loadListener, AdRewardListener rewardListener, AdFailureListener failureListener, AdAppEventListener appEventListener, VideoEventEmitter videoEmitter) {
        super(clickListener, impressionListener, openListener, closeListener, leftAppListener, loadListener, rewardListener, failureListener, appEventListener, videoEmitter);
        this.videoEmitter = videoEmitter;
    }
}
