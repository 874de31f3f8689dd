/*
 * A memberless class; an instance holds no entries or other state.
 */
package app.ads;

public class MetadataEntries {
}
