// Stand-in for the YouTube player's embedded player (obfuscated internals the app calls): records what it was told.
package c9;

import com.google.android.youtube.player.YouTubePlayer;

public class e_2 {
    /** The video loaded or cued last. */
    public String video;
    public boolean playing;
    public boolean fullscreen;
    public boolean fullscreenButton = true;
    public YouTubePlayer.PlayerStyle style = YouTubePlayer.PlayerStyle.DEFAULT;

    /** setFullscreen. */
    public void b(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Loads the video and plays it from startMillis. */
    public void U2(String videoId, int startMillis) {
        video = videoId;
        playing = true;
    }
}
