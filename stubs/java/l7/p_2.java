// Stand-in for the Tasks library's continueWithTask listener: c makes the next task, whose outcome d takes on.
package l7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * c is never called in this stub, unlike the Tasks library, which calls the continuation once the
 * earlier task completes and has d follow the task it returns.
 */
public class p_2<T, R> implements OnSuccessListener<R>, OnFailureListener, OnCanceledListener {
    public final Continuation<T, Task<R>> c;
    public final u_2<R> d;

    public p_2(Continuation<T, Task<R>> c, u_2<R> d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public void onSuccess(R result) {
        d.setResult(result);
    }

    @Override
    public void onFailure(Exception error) {
        d.o(error);
    }

    @Override
    public void onCanceled() {
        d.q();
    }
}
