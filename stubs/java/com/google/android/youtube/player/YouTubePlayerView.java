// Stand-in for the YouTube Android Player API's player view (no player service here): initializing hands over a recording player.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player handed over by the last initialize (null before). */
    public c9.l_2 player;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored; the YouTube API fails on an invalid one.
        player = init(this, listener);
    }

    /** Success with a new player, posted to the main thread; returns that player. */
    static c9.l_2 init(YouTubePlayer.Provider provider, YouTubePlayer.OnInitializedListener listener) {
        c9.l_2 player = new c9.l_2();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(provider, player, false));
        return player;
    }
}
