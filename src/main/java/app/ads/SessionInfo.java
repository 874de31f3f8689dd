package app.ads;

/**
 * An ad session: the request it serves.
 */
public class SessionInfo {
    public final Request request;

    /**
     * Wraps the given details in a new Request; nothing else is kept.
     */
    public SessionInfo(Object details) {
        this.request = new Request(details);
    }

    /** The request of a session and its details. */
    public static final class Request {
        public final Object details;

        public Request(Object details) {
            this.details = details;
        }
    }
}
