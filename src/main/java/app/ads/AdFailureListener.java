package app.ads;

/** The failure listeners of an ad. */
public class AdFailureListener {
}
