// Stand-in for the measurement SDK's start-up parameters: g holds the consent passed in at start.
package b7;

import android.os.Bundle;

public class c1_2 {
    public final Bundle g;

    public c1_2(Bundle g) {
        this.g = g;
    }
}
