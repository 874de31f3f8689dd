package app.ads;

/**
 * Builds a component of type T.
 */
public interface ComponentBuilder<T> {
    /**
     * The setters return the builder, so they can be chained before build.
     */
    T build();

    ComponentBuilder<T> setAdsConfig(AdsConfig adsConfig);

    ComponentBuilder<T> setSessionInfo(SessionInfo sessionInfo);

    ComponentBuilder<T> setSignalInfo(SignalInfo signalInfo);
}
