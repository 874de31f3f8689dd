package ads.adapter;

/**
 * Receives the events of an AdAdapter.
 */
public interface AdCallback {
}
