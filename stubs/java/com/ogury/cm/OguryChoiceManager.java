// Stand-in for Ogury's consent manager (no consent service here): every ask ends with no answer, on the main thread.
package com.ogury.cm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class OguryChoiceManager {
    public enum Answer { NO_ANSWER }

    private OguryChoiceManager() {
    }

    public static void ask(Activity activity, OguryConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(Answer.NO_ANSWER));
    }
}
