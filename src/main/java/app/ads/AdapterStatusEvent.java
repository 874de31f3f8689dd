package app.ads;

/**
 * A state change of a mediation adapter (3: its initialization has started).
 */
public class AdapterStatusEvent {
    public final String adapter;
    /**
     * Not checked against known states; any int is stored.
     */
    public final int state;

    public AdapterStatusEvent(String adapter, int state) {
        this.adapter = adapter;
        this.state = state;
    }
}
