// Stand-in for the media player's message: its target, type and payload, and whether it was processed.
package com.google.android.gms.internal.ads;

public class ot {
    public interface Target {
        void handleMessage(int type, Object payload) throws Exception;
    }

    final Target target;
    final int type;
    final Object payload;
    public boolean processed;

    public ot(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
