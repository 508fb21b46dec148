/*
 * Runs one of six actions chosen by kind. Kind 0 calls a camera callback, 1 closes a capture
 * session, 2 and 3 pass the target to static chat helpers, 4 invokes a Kotlin function, and any
 * other value only touches a BLE request. The second constructor fixes kind 5 for that request.
 */
package app.core.compat;

import android.bluetooth.BluetoothDevice;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.K0_2;
import androidx.camera.camera2.internal.p1_2;
import androidx.camera.camera2.internal.u1_2;

import com.sendbird.android.auth.ApplicationStateHandler;
import com.sendbird.uikit.vm.OpenChannelViewModel;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Camera2CameraImpl.b_2) this.target).a();
                break;
            case 1:
                u1_2 session = (u1_2) this.target;
                session.w("Session call super.close()");
                // Runs before the close below, which reads through session.g.
                E2.g_2.g(session.g, "Need to call openCaptureSession before using this API.");
                K0_2 sessionRepository = session.b;
                // The session is added to the repository's d collection under its b lock, before
                // the underlying session is closed and before p1_2 is queued on the session's
                // executor.
                synchronized (sessionRepository.b) {
                    sessionRepository.d.add(session);
                }
                session.g.a.a.close();
                session.d.execute(new p1_2(session));
                break;
            case 2:
                ApplicationStateHandler.c((ApplicationStateHandler) this.target);
                break;
            case 3:
                OpenChannelViewModel.v((OpenChannelViewModel) this.target);
                break;
            case 4:
                ((Function0) this.target).invoke();
                break;
            default:
                ((no.nordicsemi.android.ble.M_2) this.target).getClass();
                break;
        }
    }

    /**
     * Only the request is kept; kind 5 reaches the default branch.
     */
    public DispatchRunnable(no.nordicsemi.android.ble.M_2 request, BluetoothDevice device, byte[] value, int index) {
        this.kind = 5;
        this.target = request;
    }
}
