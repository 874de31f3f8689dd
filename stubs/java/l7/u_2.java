// Stand-in for the Tasks library's inner task that a continuation completes: o fails it, q cancels it.
package l7;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class u_2<T> {
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>(cancellation.getToken());

    public Task<T> getTask() {
        return source.getTask();
    }

    public void setResult(T result) {
        source.trySetResult(result);
    }

    public void o(Exception error) {
        source.trySetException(error);
    }

    public void q() {
        cancellation.cancel();
    }
}
