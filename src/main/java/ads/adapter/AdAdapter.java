/*
 * Ad adapter contract: reports its name and accepts an AdCallback.
 */
package ads.adapter;

public interface AdAdapter {
    String getAdapterName();

    void setCallback(AdCallback callback);

}
