// Stand-in for a reference-counted wake lock: held while refCount is above zero (no device lock is taken).
package wakelock;

public class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int refCount;

    public TimedWakeLock(String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    public void release() {
        releaseInternal(0);
    }

    /** Drops one reference; the flags are unused here. */
    public void releaseInternal(int flags) {
        synchronized (lock) {
            if (refCount > 0) {
                refCount--;
            }
        }
    }
}
