package app.ads;

/** An ad once it is rendered. */
public class RenderedAd {
}
