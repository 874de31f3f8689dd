package app.ads;

/** The view configuration a custom render uses. */
public final class ViewDefaults {
    /**
     * Made once when the class loads; every use gets this same object.
     */
    public static final com.google.android.gms.internal.ads.vd_2 DEFAULT_CONFIG = new com.google.android.gms.internal.ads.vd_2();

    private ViewDefaults() {
    }
}
