package app.ads;

import nativead.TemplateAd;

/**
 * Loads custom-template ads and reports them to its load listener.
 */
public class TemplateLoader {
    /**
     * Fixed for the loader's life; loaded ads are reported here.
     */
    public final TemplateAd.LoadListener listener;

    public TemplateLoader(TemplateAd.LoadListener listener) {
        this.listener = listener;
    }

    /** Wraps a loaded template in the ad that is handed on. */
    public static TemplateAd wrapTemplate(TemplateLoader loader, com.google.android.gms.internal.ads.h7_2 template) {
        // Each call builds a new TemplateAdImpl, so wrapping twice yields two distinct ads.
        return new TemplateAdImpl(template);
    }
}
