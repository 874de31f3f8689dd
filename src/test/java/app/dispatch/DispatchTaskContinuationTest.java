/*
 * Checks how task continuations settle their output when dispatched through DispatchTask. Each
 * helper wraps the continuation and a fresh output source, runs the dispatch with the input task,
 * idles the main looper so any posted completion runs, and returns the output task. continueWith
 * cases cover a next task that succeeds, fails or cancels, a continuation that throws or returns
 * null, and a failed input; onSuccess cases check that a failed or cancelled input is passed
 * through without running the continuation.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import l7.p_2;
import l7.q_2;
import l7.u_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskContinuationTest {
    private static final IOException BROKEN = new IOException("broken");

    private static Task<String> continueWith(com.google.android.gms.tasks.Continuation<String, Task<String>> next, Task<String> input) {
        u_2<String> out = new u_2<>();
        new DispatchTask(new p_2<>(next, out), input).run();
        // Idling the main looper runs any work posted there before the output task is read.
        shadowOf(Looper.getMainLooper()).idle();
        return out.getTask();
    }

    private static Task<String> onSuccess(com.google.android.gms.tasks.SuccessContinuation<String, String> next, Task<String> input) {
        u_2<String> out = new u_2<>();
        new DispatchTask(new q_2<>(next, out), input).run();
        shadowOf(Looper.getMainLooper()).idle();
        return out.getTask();
    }

    @Test
    public void continueWithTaskTakesOnTheNextTasksOutcome() {
        assertEquals("a!", continueWith(t -> Tasks.forResult(t.getResult() + "!"), Tasks.forResult("a")).getResult());
        assertSame(BROKEN, continueWith(t -> Tasks.forException(BROKEN), Tasks.forResult("a")).getException());
        assertTrue(continueWith(t -> Tasks.forCanceled(), Tasks.forResult("a")).isCanceled());
        assertSame(BROKEN, continueWith(t -> { throw BROKEN; }, Tasks.forResult("a")).getException());
        // The continuation reads getResult() from a failed input, and the output fails with that
        // same exception instance.
        assertSame(BROKEN, continueWith(t -> Tasks.forResult(t.getResult()), Tasks.forException(BROKEN)).getException());
        // A null next task fails the output with a "Continuation returned null" message.
        assertEquals("Continuation returned null", continueWith(t -> null, Tasks.forResult("a")).getException().getMessage());
    }

    @Test
    public void onSuccessTaskFailsOrCancelsWithItsInput() {
        assertEquals("a!", onSuccess(r -> Tasks.forResult(r + "!"), Tasks.forResult("a")).getResult());
        assertSame(BROKEN, onSuccess(r -> Tasks.forResult(r), Tasks.forException(BROKEN)).getException());
        assertTrue(onSuccess(r -> Tasks.forResult(r), Tasks.<String>forCanceled()).isCanceled());
        assertSame(BROKEN, onSuccess(r -> { throw BROKEN; }, Tasks.forResult("a")).getException());
        RuntimeExecutionException wrapped = new RuntimeExecutionException(new Error("fatal"));
        // A RuntimeExecutionException thrown by the continuation comes back as the very same
        // instance, not unwrapped to its cause.
        assertSame(wrapped, onSuccess(r -> { throw wrapped; }, Tasks.forResult("a")).getException());
        // Unlike continueWith, a null return here fails the output with a NullPointerException.
        assertTrue(onSuccess(r -> null, Tasks.forResult("a")).getException() instanceof NullPointerException);
    }
}
