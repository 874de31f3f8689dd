// Stand-in for the ads SDK's reward event: a reward's code, label and amount.
package rewards;

public class RewardEvent {
    public final int code;
    public final String label;
    public final long amount;

    public RewardEvent(int code, String label, long amount) {
        this.code = code;
        this.label = label;
        this.amount = amount;
    }
}
