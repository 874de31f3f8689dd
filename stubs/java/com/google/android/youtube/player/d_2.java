// Stand-in for the YouTube Android Player API's androidx support fragment (obfuscated name the app uses); b() initializes it.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class d_2 extends Fragment implements YouTubePlayer.Provider {
    public void b(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        initialize(developerKey, listener);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubePlayerView.init(this, listener);
    }
}
