// Stand-in for the YouTube player implementation (obfuscated internals the app calls); b is its embedded player.
package c9;

import com.google.android.youtube.player.YouTubePlayer;

public class l_2 implements YouTubePlayer {
    public final e_2 b = new e_2();

    @Override
    public void loadVideo(String videoId) {
        b.U2(videoId, 0);
    }

    @Override
    public void cueVideo(String videoId) {
        b.video = videoId;
        b.playing = false;
    }

    @Override
    public void pause() {
        b.playing = false;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        b.style = style;
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
        b.fullscreenButton = show;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        b.b(fullscreen);
    }
}
