/*
 * A plain View that notifies an optional ViewAttachedCallback each time it is attached to a
 * window, after the superclass has handled attachment; with no callback set, attaching does
 * nothing extra.
 */
package ads.ogury;

import android.content.Context;
import android.view.View;

public class OguryThumbnailView extends View {

    public ViewAttachedCallback viewAttachedCustomCallback;

    public OguryThumbnailView(final Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewAttachedCustomCallback != null) {
            viewAttachedCustomCallback.onViewAttached();
        }
    }

    public void setViewAttachedCustomCallback(final ViewAttachedCallback viewAttachedCustomCallback) {
        this.viewAttachedCustomCallback = viewAttachedCustomCallback;
    }
}
