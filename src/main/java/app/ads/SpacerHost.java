package app.ads;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A container and the spacer view that is added to it once.
 */
public final class SpacerHost {
    public final FrameLayout container;
    /**
     * Starts null and is not final, so it is assigned later.
     */
    public View spacer;

    public SpacerHost(FrameLayout container) {
        this.container = container;
    }
}
