package ads.ogury;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.sdk.OguryConfiguration;

public class OguryInitializer {

    /**
     * Initialize Ogury SDK
     *
     * @param _this    is the object whose package is reported in the monitoring info.
     * @param apiClass is the name inserted into the monitoring key of the adapter package.
     */
    public static void initializeOgury(final Object _this, final String apiClass, final Context context, final String assetKey, final SuccessListener callback) {
        // The properties file is read off the main thread, and the SDK is then started on the main
        // looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String playServicesVersion = PlayServicesInfo.getPlayServicesVersion(context);
                String adapterPackage = "unknown";
                try {
                    // getPackage may return null, and the NullPointerException that follows is
                    // caught so the value stays "unknown".
                    adapterPackage = _this.getClass().getPackage().getName();
                } catch (Exception ignored) {
                    // Keep "unknown".
                }
                OguryConfiguration sdkConfiguration = new OguryConfiguration.Builder(context, assetKey)
                        .putMonitoringInfo("admob_ce_version", "5.4.0")
                        .putMonitoringInfo("admob_mediation_version", playServicesVersion)
                        .putMonitoringInfo("admob_" + apiClass + "_package_adapter",
                                          adapterPackage).build();
                // Ogury.start and the success callback both run on the main thread.
                new Handler(Looper.getMainLooper()).post(new OguryStartTask(sdkConfiguration, callback));
            }
        }).start();
    }
}
