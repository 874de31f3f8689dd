package app.ads;

/** The click listeners of an ad. */
public class AdClickListener {
}
