/*
 * Output contract for track creation, seek map delivery and end-of-tracks signaling; DEFAULT holds
 * one shared implementation.
 */
package app.ads;

public interface ExtractorOutput {
    public abstract void endTracks();

    public abstract void seekMap(SeekMap seekMap);

    public abstract com.google.android.gms.internal.ads.pu track(int id, int type);

    public static final ExtractorOutput DEFAULT = new com.google.android.gms.internal.ads.bq(7);

}
