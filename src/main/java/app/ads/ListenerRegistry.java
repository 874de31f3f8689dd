package app.ads;

/** The listeners registered for rendered ads. */
public class ListenerRegistry {
}
