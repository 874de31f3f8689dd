/*
 * Interface without methods; a Pipeline keeps one in its apiServices field.
 */
package app.ads;

public interface ApiServices {
}
