// Stand-in for Play Services Instant Apps' package manager view.
package com.google.android.gms.instantapps;

public class PackageManagerCompat {
    PackageManagerCompat() {
    }

    public boolean isInstantApp() {
        return InstantApps.instantApp;
    }
}
