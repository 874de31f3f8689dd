package app.ads;

/** The listener module of an ad component, in one of its variants. */
public class ListenerModule {
    /**
     * Not checked; any int is accepted as the variant.
     */
    public final int variant;

    public ListenerModule(int variant) {
        this.variant = variant;
    }
}
