package app.ads;

/**
 * A lock that work waits on before it goes on.
 */
public class u11 {
}
