package app.ads;

/** The load listeners of an ad. */
public class AdLoadListener {
}
