/*
 * Carries one of two payloads and leaves the other's fields null. The five-listener constructor
 * builds a listener set with no tracker or event. The EventTracker constructor builds a started
 * stage with every listener null. Both go through the private constructor.
 */
package app.ads;

/**
 * Either the five listener sets a custom render reports to, or a started render stage: its
 * event and the tracker that chains the next stage to it.
 */
public class StageBundle {
    public final AdClickListener clickListener;
    public final AdImpressionListener impressionListener;
    public final AdOverlayListener overlayListener;
    public final AdRequestListener requestListener;
    public final AdMetadataListener metadataListener;
    /**
     * Typed Object, though only an EventTracker or null reaches it through the public
     * constructors.
     */
    public final Object tracker;
    private final com.google.android.gms.internal.ads.eh_2 event;

    public StageBundle(AdClickListener clickListener, AdImpressionListener impressionListener,
            AdOverlayListener overlayListener, AdRequestListener requestListener, AdMetadataListener metadataListener) {
        this(clickListener, impressionListener, overlayListener, requestListener, metadataListener, null, null);
    }

    public StageBundle(EventTracker tracker, com.google.android.gms.internal.ads.eh_2 event) {
        this(null, null, null, null, null, tracker, event);
    }

    private StageBundle(AdClickListener clickListener, AdImpressionListener impressionListener,
            AdOverlayListener overlayListener, AdRequestListener requestListener, AdMetadataListener metadataListener,
            Object tracker, com.google.android.gms.internal.ads.eh_2 event) {
        this.clickListener = clickListener;
        this.impressionListener = impressionListener;
        this.overlayListener = overlayListener;
        this.requestListener = requestListener;
        this.metadataListener = metadataListener;
        this.tracker = tracker;
        this.event = event;
    }

    /**
     * Null for a bundle built from listeners, so a caller must know which kind it holds.
     */
    public com.google.android.gms.internal.ads.eh_2 currentEvent() {
        return event;
    }
}
