package app.ads;

/**
 * The component of one ad render; it supplies the rendered ad.
 */
public interface RenderComponent {
    /**
     * Supplies the ad of this render; RenderComponentImpl adds the listener suppliers.
     */
    RenderedAd getAd();
}
