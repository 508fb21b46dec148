/*
 * Binder interface that receives the stored permission token string.
 */
package app.daldenix;

import android.os.IInterface;
import android.os.RemoteException;

public interface PermissionTokenCallback extends IInterface {
    void onSuccess(String token) throws RemoteException;
}
