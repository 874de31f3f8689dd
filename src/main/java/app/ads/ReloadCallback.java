package app.ads;

/**
 * The callback a reload target receives for the loader it reloads.
 */
public final class ReloadCallback {
    /**
     * Stored as given, without a null check; final, so never reassigned.
     */
    public final com.google.android.gms.internal.ads.mw source;

    public ReloadCallback(com.google.android.gms.internal.ads.mw source) {
        this.source = source;
    }
}
