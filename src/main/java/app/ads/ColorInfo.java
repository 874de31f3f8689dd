/*
 * A memberless class; an instance holds no colour values or other state.
 */
package app.ads;

public class ColorInfo {
}
