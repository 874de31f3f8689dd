/*
 * Wraps one mw value in a public final field set at construction.
 */
package app.ads;

public final class ReloadTask {
    public final com.google.android.gms.internal.ads.mw source;

    public ReloadTask(com.google.android.gms.internal.ads.mw source) {
        this.source = source;
    }
}
