/*
 * Callback for an ad load: one method takes the loaded ad and the other signals completion.
 */
package app.ads;

public interface AdLoadCallback<AdT> {
    void onLoaded(AdT ad);

    void onCompleted();
}
