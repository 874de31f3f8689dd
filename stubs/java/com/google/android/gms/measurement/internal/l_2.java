// Stand-in for the measurement SDK's central object: its context, settings, components, logger and clock.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.concurrent.atomic.AtomicInteger;

import h7.g_2;
import h7.m4_2;
import h7.m_2;
import h7.u2_2;

public class l_2 {
    /** Checks that the caller runs on the measurement worker; this stand-in has no worker, so any thread passes. */
    public interface Scheduler {
        void d();
    }

    public interface LongSource {
        long a();
    }

    /** The log channels, from error (f) down to verbose (n); all write to the "FA" tag. */
    public static final class Logger {
        public final u2_2 f = new u2_2(Log.ERROR);
        public final u2_2 i = new u2_2(Log.WARN);
        public final u2_2 k = new u2_2(Log.WARN);
        public final u2_2 l = new u2_2(Log.INFO);
        public final u2_2 m = new u2_2(Log.DEBUG);
        public final u2_2 n = new u2_2(Log.VERBOSE);
    }

    /** A component that its owner initializes once, through i(). */
    public static final class Init {
        private final l_2 owner;
        private boolean done;

        Init(l_2 owner) {
            this.owner = owner;
            owner.E++;
        }

        public void i() {
            if (done) {
                throw new IllegalStateException("Can't initialize twice");
            }
            owner.F.incrementAndGet();
            done = true;
        }
    }

    /** The session component: its action d starts a new session, whose id is the start time. */
    public static final class Session extends n_2 {
        public final n_2.Action d = () -> a.q().o.b(a.n_3.a());

        Session(l_2 a) {
            super(a);
        }
    }

    public final Context a;
    /** The app id a wrapper SDK passed in; empty for the app itself. */
    public String b = "";
    public int E;
    public final AtomicInteger F = new AtomicInteger();
    public LongSource n_3 = System::currentTimeMillis;
    public final long G;
    public boolean x;
    public final g_2 g;
    public m_2 v;
    public f_2 w;
    public h_2 t;
    public o_2 u;
    public final Init l;
    public final Init h;
    private final Logger logger = new Logger();
    private final j_2 prefs;
    private final r_2 utils;
    private final m4_2 frontend;
    private final Session session;

    public l_2(Context context) {
        a = context;
        G = n_3.a();
        g = new g_2(this);
        prefs = new j_2(this);
        l = new Init(this);
        h = new Init(this);
        utils = new r_2(this);
        utils.f();
        session = new Session(this);
        session.f();
        frontend = new m4_2(this);
    }

    public Scheduler C() {
        return () -> { };
    }

    public Logger m() {
        return logger;
    }

    /** Whether measurement is on: the stored choice, else the manifest setting, else on. */
    public boolean b() {
        Boolean stored = prefs.o();
        if (stored != null) {
            return stored;
        }
        Boolean manifest = g.r("firebase_analytics_collection_enabled");
        return manifest == null || manifest;
    }

    /** Whether uploading is possible: the network permissions, and the receiver and service unless not needed. */
    public boolean d() {
        return utils.S("android.permission.INTERNET") && utils.S("android.permission.ACCESS_NETWORK_STATE")
                && (Wrappers.packageManager(a).isCallerInstantApp() || g.y() || (r_2.Y(a) && r_2.Z(a)));
    }

    public r_2 x() {
        return utils;
    }

    public j_2 q() {
        return prefs;
    }

    public m4_2 s() {
        return frontend;
    }

    public f_2 l() {
        return w;
    }

    public h_2 o() {
        return t;
    }

    public o_2 v() {
        return u;
    }

    public Session w() {
        return session;
    }
}
