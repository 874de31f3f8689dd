/*
 * A single-method interface, so a lambda can supply the check.
 */
package app.ads;

public interface AttachCheckTask {
    void check();
}
