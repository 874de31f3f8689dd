package app.ads;

/** The signals of an ad request. */
public class SignalInfo {
}
