/*
 * Delivers one stored ErrorDetails to a listener whose type depends on the kind fixed at
 * construction. Callers pass each listener to a(), which casts it to the type for that kind and
 * calls its failure method. A listener of the wrong type makes the cast throw ClassCastException.
 * Any throwable from the cast or the call leaves through rethrow, so checked exceptions escape
 * even though a() declares none.
 */
package app.ads;

public final class ActionConsumer implements ItemConsumer {
    public final ErrorDetails error;
    public final int kind;

    /**
     * kind selects which listener method a() calls; every kind stores the error unchanged.
     */
    public ActionConsumer(ErrorDetails error, int kind) {
        this.kind = kind;

        switch (kind) {
            case 1:
                this.error = error;
                break;
            case 2:
                this.error = error;
                break;
            case 3:
                this.error = error;
                break;
            case 4:
                this.error = error;
                break;
            default:
                this.error = error;
                break;
        }
    }

    @Override
    public final void a(Object obj) {
        try {
            switch(this.kind) {
                // Kind 0 goes to an EventForwarder, 1 to 3 to their own listener types, and 4 or
                // any other value to the default type.
                case 0:
                    EventForwarder forwarder = (EventForwarder) obj;
                    forwarder.onFailure(error);
                    return;
                case 1:
                    com.google.android.gms.internal.ads.i5_2 firstListener = (com.google.android.gms.internal.ads.i5_2) obj;
                    firstListener.X2(error);
                    return;
                case 2:
                    com.google.android.gms.internal.ads.n4_2 secondListener = (com.google.android.gms.internal.ads.n4_2) obj;
                    secondListener.y2(error);
                    return;
                case 3:
                    com.google.android.gms.internal.ads.z1_2 codeListener = (com.google.android.gms.internal.ads.z1_2) obj;
                    // Only the numeric code reaches this listener, not the whole ErrorDetails.
                    codeListener.q(error.code);
                    return;
                default:
                    com.google.android.gms.internal.ads.wb_2 otherListener = (com.google.android.gms.internal.ads.wb_2) obj;
                    otherListener.n0(error);
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Passes checked exceptions from the listener calls through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // erased cast lets the original throwable propagate, and the caller's throw never receives
        // a value.
        throw (T) thrown;
    }

}
