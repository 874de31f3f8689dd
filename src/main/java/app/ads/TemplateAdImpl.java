package app.ads;

import nativead.TemplateAd;

/**
 * A custom-template ad whose data comes from its delegate, the loaded template.
 */
public class TemplateAdImpl implements TemplateAd {
    /**
     * Kept as given; the ad's data is read from this delegate.
     */
    public final com.google.android.gms.internal.ads.h7_2 delegate;

    public TemplateAdImpl(com.google.android.gms.internal.ads.h7_2 delegate) {
        this.delegate = delegate;
    }
}
