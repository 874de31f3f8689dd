/*
 * Class with no members; an instance carries no request data.
 */
package app.ads;

public class ComponentRequest {
}
