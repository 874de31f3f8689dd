package app.ads;

/** The left-application listeners of an ad. */
public class AdLeftAppListener {
}
