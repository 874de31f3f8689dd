// Stand-in for Play Services Instant Apps: the app runs installed unless a test says otherwise; install prompts are kept.
package com.google.android.gms.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstantApps {
    /** Whether the app runs as an instant app; only a test sets it. */
    public static boolean instantApp;
    /** The post-install intents of the prompts shown, oldest first. */
    public static final List<Intent> installPrompts = Collections.synchronizedList(new ArrayList<>());

    private InstantApps() {
    }

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat();
    }

    public static void showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        // This records the intent instead of showing the real prompt.
        installPrompts.add(postInstallIntent);
    }
}
