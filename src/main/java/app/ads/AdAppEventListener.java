package app.ads;

/** The app-event listeners of an ad. */
public class AdAppEventListener {
}
