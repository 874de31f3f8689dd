// Stand-in for the measurement SDK's task that sends the app launch, with the default event parameters, to the service.
package t5;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.o_2;

import h7.y5_2;

public class m0_2 implements Runnable {
    private final o_2 client;
    private final y5_2 appInfo;
    private final Bundle parameters;

    public m0_2(o_2 client, y5_2 appInfo, Bundle parameters) {
        this.client = client;
        this.appInfo = appInfo;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        if (client.d == null) {
            client.a.m().f.a("Failed to send default event parameters to service");
            return;
        }
        try {
            appInfo.parameters = parameters;
            client.d.R0(appInfo);
        } catch (RemoteException e) {
            client.a.m().f.b("Failed to send app launch to the service", e);
        }
    }
}
