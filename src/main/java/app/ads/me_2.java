package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The outcome g of an ads initialization, handed to its completion listener.
 */
public class me_2 {
    public final InitializationStatus g;

    public me_2(InitializationStatus g) {
        this.g = g;
    }
}
