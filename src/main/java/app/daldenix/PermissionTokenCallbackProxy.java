/*
 * Client-side Binder proxy that writes the interface token and the permission token into a Parcel
 * and sends it one-way to the remote object.
 */
package app.daldenix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PermissionTokenCallbackProxy implements PermissionTokenCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onSuccess(String token) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
            data.writeString(token);
            this.remote.transact(1, data, null, 1);
        } finally {
            // Recycling in finally returns the Parcel to its pool even when transact throws.
            data.recycle();
        }
    }
}
