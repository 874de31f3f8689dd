package app.ads;

/**
 * The details of an ad request: its configuration, if it has one.
 */
public class RequestDetails {
    private final Object config;

    public RequestDetails(Object config) {
        this.config = config;
    }

    /**
     * Returns the object given at construction, which may be null.
     */
    public Object getConfig() {
        return config;
    }
}
