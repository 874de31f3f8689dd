// Stand-in for the media player's internal engine: H delivers a message to its target.
package com.google.android.gms.internal.ads;

import app.ads.PlaybackException;

public class mt {
    /** Hands the message to its target; the message counts as processed even when the target fails. */
    public static void H(ot message) throws PlaybackException {
        try {
            message.target.handleMessage(message.type, message.payload);
        } catch (Exception e) {
            throw new PlaybackException(e);
        } finally {
            message.processed = true;
        }
    }
}
