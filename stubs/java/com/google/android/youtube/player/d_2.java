// Stand-in for the YouTube Android Player API's androidx support fragment (obfuscated name the app uses); b() initializes it.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class d_2 extends Fragment implements YouTubePlayer.Provider {
    /** The player handed over by the last initialize (null before). */
    public c9.l_2 player;

    public void b(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        initialize(developerKey, listener);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = YouTubePlayerView.init(this, listener);
    }

    /** Pausing the fragment pauses its player. */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.pause();
    }
}
