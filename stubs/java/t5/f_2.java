// Stand-in for the ads SDK's wrapper of a background runnable for its target.
package t5;

import com.google.android.gms.internal.ads.qd_2;

public class f_2 implements Runnable {
    private final qd_2 target;
    private final Runnable task;

    public f_2(qd_2 target, Runnable task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
