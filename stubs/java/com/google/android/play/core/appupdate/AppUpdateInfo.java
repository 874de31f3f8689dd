// Stand-in for Play Core's update info.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** 1: no update available, 2: update available, 3: an update started earlier is in progress. */
    public int updateAvailability() {
        return updateAvailability;
    }
}
