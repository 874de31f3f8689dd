package app.ads;

/** The request listeners of an ad. */
public class AdRequestListener {
}
