package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers its results on the main thread, through MAIN_HANDLER.
 */
public abstract class CompositeResultCallback {
    /**
     * Shared by all subclasses and bound to the main looper.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public abstract void dispatch();
}
