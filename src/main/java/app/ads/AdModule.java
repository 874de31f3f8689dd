package app.ads;

/** The ad module an ad component is built with. */
public class AdModule {
}
