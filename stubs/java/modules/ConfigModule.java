// Stand-in for the ads SDK's configuration module of several variants.
package modules;

public class ConfigModule {
    public final int variant;

    public ConfigModule(int variant) {
        this.variant = variant;
    }
}
