package app.ads;

/** Tracks ad requests. */
public class RequestTracker {
}
