package app.ads;

import android.os.Bundle;

/**
 * One configuration entry of a mediation adapter: the ad format and its settings.
 */
public class qj {
    public final String format;
    public final Bundle data;

    public qj(String format, Bundle data) {
        this.format = format;
        this.data = data;
    }
}
