// Stand-in for the ads SDK's rewarded-ad callback: D3 receives each reward.
package com.google.android.gms.internal.ads;

public abstract class w5_2 {
    public abstract void D3(app.ads.RewardData reward);
}
