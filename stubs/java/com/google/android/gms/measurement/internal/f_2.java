// Stand-in for the measurement SDK's app info: package, app ids (from the manifest settings) and user id.
package com.google.android.gms.measurement.internal;

import java.util.UUID;

public class f_2 extends n_2 {
    public final long version;
    public String packageName;
    public String gmpAppId;
    /** The ads app id. */
    public String m;
    /** The user id last set. */
    public String p;
    /** The token that ties sessions of one user together. */
    public String sessionToken;

    public f_2(l_2 a, long version) {
        super(a);
        this.version = version;
    }

    /** The app info is read by its owner's explicit set-up, not by f(). */
    @Override
    protected boolean deferred() {
        return true;
    }

    @Override
    public void h() {
        packageName = a.a.getPackageName();
        gmpAppId = a.g.string("google_app_id");
        m = a.g.string("com.google.android.gms.ads.APPLICATION_ID");
        k();
    }

    public String i() {
        return packageName;
    }

    public String j() {
        return gmpAppId;
    }

    /** Starts a new session token. */
    public void k() {
        sessionToken = UUID.randomUUID().toString();
    }
}
