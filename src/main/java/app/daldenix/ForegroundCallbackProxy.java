/*
 * Client-side Binder proxy that writes the foreground flag into a Parcel and sends it to the
 * remote callback object.
 */
package app.daldenix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ForegroundCallbackProxy implements ForegroundCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void reportInForeground(boolean inForeground) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
            data.writeInt(inForeground ? 1 : 0);
            // Code 1 is the first call transaction and flag 1 is one-way, so no reply Parcel is
            // passed and the call does not wait.
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
