package app.ads;

/**
 * A failure while the media player handles a message.
 */
public class qy0 extends Exception {
    public qy0(Throwable cause) {
        super(cause);
    }
}
