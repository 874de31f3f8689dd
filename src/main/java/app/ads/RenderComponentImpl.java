/*
 * Base for render components that keeps five listener suppliers, one for each listener kind, as
 * public final fields set once by a subclass constructor, and leaves getAd to subclasses. A
 * supplier that keeps the ValueSupplier default throws UnsupportedOperationException on get().
 */
package app.ads;

/**
 * A render component and the suppliers of the listeners its ad reports to.
 */
public abstract class RenderComponentImpl implements RenderComponent {
    public final ValueSupplier<AdClickListener> clickListeners;
    public final ValueSupplier<AdImpressionListener> impressionListeners;
    public final ValueSupplier<AdOverlayListener> overlayListeners;
    public final ValueSupplier<AdRequestListener> requestListeners;
    public final ValueSupplier<AdMetadataListener> metadataListeners;

    /**
     * Protected, so only subclasses build it; no argument is checked, so a null supplier is stored
     * as it is.
     */
    protected RenderComponentImpl(ValueSupplier<AdClickListener> clickListeners,
            ValueSupplier<AdImpressionListener> impressionListeners, ValueSupplier<AdOverlayListener> overlayListeners,
            ValueSupplier<AdRequestListener> requestListeners, ValueSupplier<AdMetadataListener> metadataListeners) {
        this.clickListeners = clickListeners;
        this.impressionListeners = impressionListeners;
        this.overlayListeners = overlayListeners;
        this.requestListeners = requestListeners;
        this.metadataListeners = metadataListeners;
    }
}
