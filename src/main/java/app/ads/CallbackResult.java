/*
 * Class without members; an instance carries identity but no data.
 */
package app.ads;

public class CallbackResult {
}
