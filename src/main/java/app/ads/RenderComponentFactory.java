package app.ads;

/**
 * Creates the component of an ad render from its configuration and view module.
 */
public interface RenderComponentFactory {
    /**
     * Each call builds one component for one configuration and view module.
     */
    RenderComponent createComponent(com.google.android.gms.internal.ads.bb_2 config, ViewModule viewModule);
}
