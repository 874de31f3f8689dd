// Stand-in for the measurement service's session controller: its service parts, its engagement and the worker-thread check.
package measurement;

import android.os.Bundle;

public class SessionController {
    public interface BoolPref {
        void set(boolean value);
    }

    public interface Channel {
        void log(String message);
    }

    public interface Config {
        boolean isRestricted();
    }

    public interface Events {
        void logEvent(String origin, String name, long timestampMillis, Bundle params);
    }

    public static final class Logger {
        public final Channel verbose;

        public Logger(Channel verbose) {
            this.verbose = verbose;
        }
    }

    public static final class Prefs {
        public final BoolPref backgrounded;

        public Prefs(BoolPref backgrounded) {
            this.backgrounded = backgrounded;
        }
    }

    public static final class Service {
        public final Config config;
        private final Logger logger;
        private final Prefs prefs;
        private final Events events;

        public Service(Config config, Logger logger, Prefs prefs, Events events) {
            this.config = config;
            this.logger = logger;
            this.prefs = prefs;
            this.events = events;
        }

        public Logger logger() {
            return logger;
        }

        public Prefs prefs() {
            return prefs;
        }

        public Events events() {
            return events;
        }
    }

    /** Engagement time; timer is the ScheduledTimer that would record it later. */
    public abstract static class Engagement {
        public final Object timer;

        protected Engagement(ScheduledTimer timer) {
            this.timer = timer;
        }

        public abstract void record(boolean foreground, boolean skipped, long elapsedMillis);
    }

    public final Service service;
    public final Engagement engagement;
    private final Thread worker;

    public SessionController(Service service, Engagement engagement, Thread worker) {
        this.service = service;
        this.engagement = engagement;
        this.worker = worker;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
