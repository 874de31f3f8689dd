/*
 * A memberless class; an instance carries only its identity, no event data.
 */
package app.ads;

public class PlayerEvent {
}
