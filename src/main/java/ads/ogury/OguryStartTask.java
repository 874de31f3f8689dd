/*
 * Starts the Ogury SDK with the stored configuration and then calls the listener's onSuccess;
 * OguryInitializer posts it to the main looper.
 */
package ads.ogury;

import com.ogury.sdk.Ogury;
import com.ogury.sdk.OguryConfiguration;

public final class OguryStartTask implements Runnable {

    public final OguryConfiguration configuration;
    public final SuccessListener callback;

    public OguryStartTask(final OguryConfiguration configuration, final SuccessListener callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        Ogury.start(configuration);
        callback.onSuccess();
    }
}
