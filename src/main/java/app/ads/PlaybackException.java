package app.ads;

/**
 * A failure while the media player handles a message.
 */
public class PlaybackException extends Exception {
    public PlaybackException(Throwable cause) {
        // Wraps the cause; getCause returns the original failure.
        super(cause);
    }
}
