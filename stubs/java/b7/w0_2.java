// Stand-in for the measurement SDK's remote bundle receiver.
package b7;

import android.os.Bundle;
import android.os.RemoteException;

public interface w0_2 {
    void W(Bundle result) throws RemoteException;
}
