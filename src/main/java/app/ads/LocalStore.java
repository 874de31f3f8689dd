/*
 * Interface without methods; a Pipeline holds one as localStore.
 */
package app.ads;

public interface LocalStore {
}
