/*
 * Gathers the pieces an ad component is made of into one object. The constructor copies each of
 * its twelve arguments into the matching public final field and does nothing else, so the
 * references never change after construction. No argument is checked, so a null passed in stays
 * null in its field.
 */
package app.ads;

/**
 * The ad component: the parent component, modules and values it was built from.
 */
public class AdComponentImpl implements AdComponent {
    public final ParentComponent parent;
    public final com.google.android.gms.internal.ads.bq outputModule;
    public final com.google.android.gms.internal.ads.aq sourceModule;
    public final modules.ConfigModule configModule;
    public final ListenerModule listenerModule;
    public final AdModule adModule;
    public final EventModule eventModule;
    /**
     * extraModule has the same type as outputModule, so the compiler cannot catch these two being
     * swapped. outputModule is the second constructor argument and extraModule the eighth.
     */
    public final com.google.android.gms.internal.ads.bq extraModule;
    public final RequestModule requestModule;
    public final SessionInfo session;
    public final SignalInfo signals;
    public final AdsConfig config;

    public AdComponentImpl(ParentComponent parent, com.google.android.gms.internal.ads.bq outputModule,
            com.google.android.gms.internal.ads.aq sourceModule, modules.ConfigModule configModule,
            ListenerModule listenerModule, AdModule adModule, EventModule eventModule,
            com.google.android.gms.internal.ads.bq extraModule, RequestModule requestModule, SessionInfo session,
            SignalInfo signals, AdsConfig config) {
        this.parent = parent;
        this.outputModule = outputModule;
        this.sourceModule = sourceModule;
        this.configModule = configModule;
        this.listenerModule = listenerModule;
        this.adModule = adModule;
        this.eventModule = eventModule;
        this.extraModule = extraModule;
        this.requestModule = requestModule;
        this.session = session;
        this.signals = signals;
        this.config = config;
    }
}
