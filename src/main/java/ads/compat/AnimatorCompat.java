package ads.compat;

import android.animation.ObjectAnimator;

/**
 * Compat methods for working with animators.
 */

public class AnimatorCompat {

    /**
     * Sets autoCancel on the animator.
     *
     * @param animator   Animator to set autoCancel on.
     * @param autoCancel If animator should autocancel when start() is called again.
     */
    public static void applyAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        // Applies the flag directly; the animator keeps it for every later start() call on the
        // same instance.
        animator.setAutoCancel(autoCancel);
    }
}
