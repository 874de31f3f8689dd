package app.ads;

/** A source of ad request signals. */
public class SignalSource {
}
