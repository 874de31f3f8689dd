// Stand-in for Ogury's thumbnail ad listener.
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryThumbnailAdListener {
    void onAdLoaded();

    void onAdError(OguryError error);

    void onAdDisplayed();

    void onAdClosed();

    void onAdClicked();
}
