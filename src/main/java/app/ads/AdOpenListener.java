package app.ads;

/** The open listeners of an ad. */
public class AdOpenListener {
}
