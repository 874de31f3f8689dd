package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

/**
 * Helpers of the ads client: the main-thread check and pings.
 */
public class ClientUtils {
    public static boolean isMainThread() {
        // True only on the main thread; a thread without a looper gets null, which does not match.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Builds a ping of the given type from the version and the parameters, and hands it to the callback. */
    public static void sendPing(Context context, String version, String type, Bundle parameters, PingCallback callback) {
        Uri.Builder ping = new Uri.Builder().appendQueryParameter("id", type).appendQueryParameter("v", version);
        for (String key : parameters.keySet()) {
            // A value that is not a string is read as null.
            ping.appendQueryParameter(key, parameters.getString(key));
        }
        // Only the encoded query is passed on, without scheme or host.
        callback.onPing(ping.build().getEncodedQuery());
    }
}
