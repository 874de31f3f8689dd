package app.ads;

/** The metadata listeners of an ad. */
public class AdMetadataListener {
}
