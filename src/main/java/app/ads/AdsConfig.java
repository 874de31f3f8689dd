package app.ads;

/** The configuration an ad component is built with. */
public class AdsConfig {
}
