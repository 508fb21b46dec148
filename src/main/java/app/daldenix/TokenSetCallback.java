/*
 * Binder interface that is signalled once a permission token has been stored.
 */
package app.daldenix;

import android.os.IInterface;
import android.os.RemoteException;

public interface TokenSetCallback extends IInterface {
    void onComplete() throws RemoteException;
}
