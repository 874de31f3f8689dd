package app.ads;

/** The overlay listeners of an ad. */
public class AdOverlayListener {
}
