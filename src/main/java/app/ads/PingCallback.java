package app.ads;

import ads.compat.AdsUtils;

/**
 * Takes the pings the ads client sends. No ad server is reached: each ping is logged.
 */
public class PingCallback {
    public final int variant;

    public PingCallback(int variant) {
        this.variant = variant;
    }

    public void onPing(String ping) {
        // The variant in each log line tells the callbacks apart.
        AdsUtils.logInfo("Ping " + variant + ": " + ping);
    }
}
