package app.ads;

/**
 * Sets a global value in the page's script context.
 */
public interface ScriptBridge {
    /**
     * The value is passed as a string, so other types must be converted first.
     */
    void setGlobal(String name, String value);
}
