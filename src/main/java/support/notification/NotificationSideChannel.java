/*
 * Defines a binder interface with one notify call and a client proxy that writes that call into a
 * Parcel and sends it one-way over an IBinder. The proxy's remote must be set before notify or
 * asBinder is used. The proxy obtains its own Parcel and recycles it whether or not the
 * transaction throws.
 */
package support.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Computed once at class initialization by replacing each '$' with '.'.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(String packageName, int id, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements NotificationSideChannel {

        public static final class Proxy2 implements NotificationSideChannel {

            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void notify(String packageName, int id, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    // An extra null string field sits between the id and the notification marker.
                    data.writeString(null);
                    // A 1 marker precedes the flattened notification, and a lone 0 marker stands
                    // for null, so the reader knows whether to unparcel.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply Parcel, so
                    // the call returns without waiting for the remote side.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        static {
            DEFAULT_FLAGS = 0;
        }

        public static final int DEFAULT_FLAGS;
    }
}
