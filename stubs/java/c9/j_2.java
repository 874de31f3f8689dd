// Stand-in for the YouTube player's RuntimeException wrapper of a RemoteException (obfuscated name the app uses).
package c9;

public class j_2 extends RuntimeException {
    public j_2(Throwable cause) {
        super(cause);
    }
}
