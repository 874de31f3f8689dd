/*
 * An event class with no fields or methods, so an instance carries no data.
 */
package app.ads;

public class AdEvent {
}
