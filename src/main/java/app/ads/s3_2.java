package app.ads;

/**
 * A state change of a mediation adapter (3: its initialization has started).
 */
public class s3_2 {
    public final String adapter;
    public final int state;

    public s3_2(String adapter, int state) {
        this.adapter = adapter;
        this.state = state;
    }
}
