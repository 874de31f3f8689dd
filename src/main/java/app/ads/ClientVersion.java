package app.ads;

/**
 * The version of the ads client, sent with its pings.
 */
public class ClientVersion {
    /**
     * Stored as given; its format is not checked.
     */
    public final String version;

    public ClientVersion(String version) {
        this.version = version;
    }
}
