// Stand-in for comScore analytics: counts the screens in the foreground instead of reporting them.
package com.comscore;

public final class Analytics {
    public static int foreground;

    private Analytics() {
    }

    public static synchronized void notifyEnterForeground() {
        foreground++;
    }

    public static synchronized void notifyExitForeground() {
        foreground--;
    }
}
