/*
 * Forwards reward data to an optional RewardCallback as a RewardEvent carrying the reward's code,
 * label and amount; when the callback is null, D3 drops the reward.
 */
package app.ads;

import rewards.RewardCallback;
import rewards.RewardEvent;

public final class AdEventForwarder extends com.google.android.gms.internal.ads.w5_2 {
    public final RewardCallback listener;

    public AdEventForwarder(RewardCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void D3(RewardData reward) {
        RewardCallback listener = this.listener;
        if (listener != null) {
            int code = reward.code;
            String label = reward.label;
            long amount = reward.amount;
            listener.onReward(new RewardEvent(code, label, amount));
        }
    }
}
