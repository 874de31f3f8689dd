package app.ads;

import android.os.Bundle;

/**
 * One configuration entry of a mediation adapter: the ad format and its settings.
 */
public class AdapterConfig {
    public final String format;
    /**
     * The Bundle is kept, not copied, so changes made by the caller show here.
     */
    public final Bundle data;

    public AdapterConfig(String format, Bundle data) {
        this.format = format;
        this.data = data;
    }
}
