package app.ads;

/** The request module an ad component is built with. */
public class RequestModule {
}
