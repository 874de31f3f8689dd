package app.ads;

/** The impression listeners of an ad. */
public class AdImpressionListener {
}
