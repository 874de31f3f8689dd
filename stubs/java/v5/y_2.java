// Stand-in for the ads SDK's version info (major.minor.micro).
package v5;

public final class y_2 {
    public final int major;
    public final int minor;
    public final int micro;

    public y_2(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
