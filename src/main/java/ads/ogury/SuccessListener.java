package ads.ogury;

/**
 * Called once Ogury.start has returned, on the main thread.
 */
public interface SuccessListener {
    /**
     * Callback method on SDK initialization complete.
     */
    void onSuccess();
}
