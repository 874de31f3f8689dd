// Stand-in for the ads SDK's ad configuration: c holds its listener notifier, d its error-listener holder.
package com.google.android.gms.internal.ads;

public class bb_2 {
    public Object c;
    public Object d;

    /** The session and response this configuration belongs to, and its extra value. */
    public app.ads.SessionInfo a;
    public ug_2 b;
    public Object e;

    public bb_2() {
    }

    public bb_2(app.ads.SessionInfo session, ug_2 response, Object extra) {
        this.a = session;
        this.b = response;
        this.e = extra;
    }
}
