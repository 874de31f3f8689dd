package app.ads;

import android.content.Context;

/**
 * The log client of one log source, bound to the application context.
 */
public final class ShieldClient {
    private final Context context;
    private final String logSource;
    private final String account;

    public ShieldClient(Context context, String logSource, String account) {
        // Keeps the application context, not the one passed in, so an activity given here is not
        // held.
        this.context = context.getApplicationContext();
        this.logSource = logSource;
        this.account = account;
    }
}
