/*
 * Runs one of three actions chosen by kind. Kind 0 calls a camera callback, kind 1 passes an
 * ApplicationStateHandler to a static helper, and any other kind treats the target as a BLE
 * request and calls its value callback. The second constructor fixes kind 2 so that only the
 * request path is reached.
 */
package app.core.compat;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.camera.camera2.internal.Camera2CameraImpl;

import com.sendbird.android.auth.ApplicationStateHandler;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Each case casts target, so a target that doesn't match its kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((Camera2CameraImpl.c_2) target).a();
                break;
            case 1:
                ApplicationStateHandler.a((ApplicationStateHandler) target);
                break;
            default:
                no.nordicsemi.android.ble.M_2 request = (no.nordicsemi.android.ble.M_2) target;
                dM.b_2 callback = request.r;
                // With no callback set on the request, the default case does nothing.
                if (callback != null) {
                    try {
                        dM.c_2 valueCallback = (dM.c_2) callback;
                        Object data = eM.a_2.d;
                        valueCallback.a();
                    } catch (Throwable e) {
                        Log.e("Request", "Exception in Value callback", e);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Only the request is kept; kind 2 is handled by the default branch.
     */
    public CallbackRunnable(no.nordicsemi.android.ble.M_2 request, BluetoothDevice device) {
        this.kind = 2;
        this.target = request;
    }
}
