// Stand-in for Play Core's in-app update manager (an app store): no update is available unless a test sets one.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    /** The store's answer (AppUpdateInfo.updateAvailability); only a test changes it. */
    public static int updateAvailability = 1;
    /** Request codes of the update flows started, oldest first. */
    public final List<Integer> updateFlows = new ArrayList<>();
    public boolean completeUpdateCalled;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(updateAvailability));
    }

    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Tells the registered listeners of a new install status (11: downloaded); for a test to call. */
    public void publishInstallStatus(int installStatus) {
        List<InstallStateUpdatedListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (InstallStateUpdatedListener listener : current) listener.onStateUpdate(new InstallState(installStatus));
    }

    /** Records the flow; true when there is an update to run it for. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        // updateType is ignored here; Play Core also returns false when info does not allow that
        // type.
        if (info.updateAvailability() == 1) return false;
        updateFlows.add(requestCode);
        return true;
    }

    public Task<Void> completeUpdate() {
        completeUpdateCalled = true;
        return Tasks.forResult(null);
    }
}
