// Stand-in for the Tasks library's onSuccessTask listener: c makes the next task from a result, whose outcome d takes on.
package l7;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;

/**
 * c is never called in this stub, unlike the Tasks library, which calls it with the result only
 * when the earlier task succeeds.
 */
public class q_2<T, R> implements OnSuccessListener<R>, OnFailureListener, OnCanceledListener {
    public final SuccessContinuation<T, R> c;
    public final u_2<R> d;

    public q_2(SuccessContinuation<T, R> c, u_2<R> d) {
        this.c = c;
        this.d = d;
    }

    public void d(Exception error) {
        d.o(error);
    }

    @Override
    public void onSuccess(R result) {
        d.setResult(result);
    }

    @Override
    public void onFailure(Exception error) {
        d(error);
    }

    @Override
    public void onCanceled() {
        d.q();
    }
}
