// Stand-in for the tasks library's cancel completion listener: listener is cleared once it must no longer be called.
package tasks;

public class CancelCallback {
    public final Object lock = new Object();
    public CancelListener listener;

    public CancelCallback(CancelListener listener) {
        this.listener = listener;
    }
}
