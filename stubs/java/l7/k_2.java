// Stand-in for the Tasks library's inner executor that runs each listener at once on the calling thread.
package l7;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor b = Runnable::run;

    private k_2() {
    }
}
