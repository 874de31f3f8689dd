package app.ads;

/**
 * Holds a component that is set after the holder is handed out.
 */
public class ComponentHolder {
    /**
     * Null until set, and not synchronized.
     */
    public Object instance;
}
