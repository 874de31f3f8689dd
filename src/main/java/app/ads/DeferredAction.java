/*
 * One no-argument action, so any lambda or method reference fits.
 */
package app.ads;

public interface DeferredAction {
    void perform();
}
