package app.ads;

import android.view.View;

/**
 * The view an ad renders into, with its configuration and the response item it shows.
 */
public class ViewModule {
    public final View view;
    public final com.google.android.gms.internal.ads.vd_2 config;
    public final com.google.android.gms.internal.ads.vg_2 item;

    /**
     * Stores the view, config and item as given, without null checks or copies.
     */
    public ViewModule(View view, com.google.android.gms.internal.ads.vd_2 config, com.google.android.gms.internal.ads.vg_2 item) {
        this.view = view;
        this.config = config;
        this.item = item;
    }
}
