package app.ads;

/** The event module an ad component is built with. */
public class EventModule {
}
