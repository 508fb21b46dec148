package androidx.camera.camera2.internal;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.desk.android.Ticket;

import java.util.Map;

public final class B_2 implements Runnable {

    // Runnable shared by several call sites; the selector decides which action run() performs.
    public final int a;
    public final Object d;   // e.g. Camera2CameraImpl, CrashlyticsCore
    public final Object e;  // e.g. completer, Map, SendbirdException

    /**
     * kind selects the run branch: 0 for the camera check, 1 for Crashlytics, and anything else
     * for the ticket path.
     */
    public B_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                Camera2CameraImpl cameraImpl = (Camera2CameraImpl) d;
                androidx.concurrent.futures.b_2.a_2 completer = (androidx.concurrent.futures.b_2.a_2) e;

                // Without a current value, the future is completed with false and no id lookup
                // happens.
                d1_2 current = cameraImpl.f0;
                boolean available = false;
                // Without a current value the result is false.
                if (current != null) {
                    String cameraId = Camera2CameraImpl.y(current);
                    available = cameraImpl.a.e(cameraId);
                }
                // Return result for the future
                completer.b(available);
                break;
            }
            case 1: {
                CrashlyticsCore crashlyticsCore = (CrashlyticsCore) d;
                Map customKeys = (Map) e;
                CrashlyticsCore.h(crashlyticsCore, customKeys);
                break;
            }
            // Every kind other than 0 and 1 lands here. d is passed through without a cast.
            default: {
                SendbirdException exception = (SendbirdException) e;
                Ticket.w(d, exception);
                break;
            }
        }
    }
}
