package app.dispatch;

import com.google.android.gms.internal.gtm.zzbk;

/**
 * The hit manager a measurement belongs to: d supplies the client id and the ad details, and e
 * says whether the ad details go into each hit.
 */
public class MeasurementManager {
    public interface ClientIdSource {
        String zzb();
    }

    public interface Ctx {
        ClientIdSource zzi();

        zzbk zze();
    }

    public final Ctx d;
    /**
     * Fixed for the manager's life, so all its hits see the same setting.
     */
    public final boolean e;

    public MeasurementManager(Ctx d, boolean e) {
        this.d = d;
        this.e = e;
    }
}
