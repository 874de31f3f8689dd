/*
 * Listener with one no-argument callback, so a lambda can implement it.
 */
package app.ads;

public interface DispatchListener {
    void onDispatch();
}
