/*
 * Creates a typed component builder from a component request.
 */
package app.ads;

public interface ComponentFactory<RequestComponentT> {
    ComponentBuilder<RequestComponentT> createComponent(ComponentRequest request);
}
