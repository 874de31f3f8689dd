/*
 * Interface without methods; a Pipeline keeps an instance in cookieStore.
 */
package app.ads;

public interface CookieStore {
}
