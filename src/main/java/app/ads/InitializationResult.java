package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The outcome g of an ads initialization, handed to its completion listener.
 */
public class InitializationResult {
    /**
     * The status object is kept as given and not copied.
     */
    public final InitializationStatus g;

    public InitializationResult(InitializationStatus g) {
        this.g = g;
    }
}
