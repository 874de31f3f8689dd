package app.ads;

/**
 * A loaded result handed to a c50 loader.
 */
public class c60 {
}
