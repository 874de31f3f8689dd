package app.ads;

/**
 * A reward an ad grants: its code, label and amount.
 */
public class RewardData {
    public final int code;
    public final String label;
    /**
     * A long, so amounts beyond int range fit.
     */
    public final long amount;

    public RewardData(int code, String label, long amount) {
        this.code = code;
        this.label = label;
        this.amount = amount;
    }
}
