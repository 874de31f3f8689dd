/*
 * Interface without methods; a Pipeline holds one as blacklistStore.
 */
package app.ads;

public interface BlacklistStore {
}
