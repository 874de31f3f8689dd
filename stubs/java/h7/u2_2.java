// Stand-in for one log channel of the measurement SDK: writes the message and its values to the "FA" tag.
package h7;

import android.util.Log;

public class u2_2 {
    private final int priority;

    public u2_2(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(priority, "FA", message);
    }

    public void b(String message, Object value) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void c(String message, Object first, Object second) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}
