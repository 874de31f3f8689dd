// Stand-in for the ads SDK's reward listener.
package rewards;

public interface RewardCallback {
    void onReward(RewardEvent event);
}
