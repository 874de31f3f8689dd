package ads.ogury;

/**
 * Called each time an OguryThumbnailView is attached to a window.
 */
public interface ViewAttachedCallback {
    /**
     * Runs on every attach, so one view may call it more than once.
     */
    void onViewAttached();
}
