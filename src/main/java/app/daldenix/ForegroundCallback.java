/*
 * Binder interface that receives one boolean saying whether the process is in the foreground.
 */
package app.daldenix;

import android.os.IInterface;
import android.os.RemoteException;

public interface ForegroundCallback extends IInterface {
    void reportInForeground(boolean inForeground) throws RemoteException;
}
