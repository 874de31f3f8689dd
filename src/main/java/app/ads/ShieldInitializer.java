package app.ads;

import android.content.Context;
import android.os.ConditionVariable;

/**
 * Decides once whether the shield is enabled and creates its client; READY opens after that.
 */
public final class ShieldInitializer {
    /**
     * Static, so all instances share one gate; waiting code blocks until it opens.
     */
    public static final ConditionVariable READY = new ConditionVariable();
    public static volatile ShieldClient client;

    public static final class Params {
        public final Context context;

        public Params(Context context) {
            this.context = context;
        }
    }

    /**
     * A Boolean, so null means not yet decided; volatile for cross-thread reads.
     */
    public volatile Boolean enabled;
    public final Params params;

    public ShieldInitializer(Params params) {
        this.params = params;
    }
}
