/*
 * Single-method callback that receives each PlayerEvent through dispatchEvent.
 */
package app.ads;

public interface PlaybackListener {
    public abstract void dispatchEvent(PlayerEvent event);
}
