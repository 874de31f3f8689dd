package app.ads;

/**
 * The status code handed to an initialization listener.
 */
public final class AdStatus {
    /**
     * Stored as given; no range is checked.
     */
    public final int status;

    public AdStatus(int status) {
        this.status = status;
    }
}
