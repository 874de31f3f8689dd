// Stand-in for the tasks library's cancel listener.
package tasks;

public interface CancelListener {
    void onCanceled();
}
