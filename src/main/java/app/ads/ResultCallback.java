/*
 * Single-method callback that receives a CallbackResult through onResult.
 */
package app.ads;

public interface ResultCallback {
    public abstract void onResult(CallbackResult result);
}
