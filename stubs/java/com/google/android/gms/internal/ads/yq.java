// Stand-in for the ads SDK's protobuf message builder: b is the message being built from default a.
package com.google.android.gms.internal.ads;

public class yq<M, B> {
    /** A message the builder can copy. */
    public interface Message {
        Object copy();
    }

    public final Object a;
    public Object b;
    /** True once h() has built b; callers then run f() before changing it. */
    public boolean c;

    public yq(Object defaultInstance) {
        this.a = defaultInstance;
        this.b = ((Message) defaultInstance).copy();
    }

    /** Replaces the built message with a copy, so changes leave the built one alone. */
    public void f() {
        b = ((Message) b).copy();
    }

    public Object h() {
        c = true;
        return b;
    }
}
