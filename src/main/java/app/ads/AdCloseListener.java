package app.ads;

/** The close listeners of an ad. */
public class AdCloseListener {
}
