/*
 * Runs one deferred action chosen by kind: report this process's foreground state to a Binder
 * callback, call C0_2.c(), pass a Function0 to DiagnosticsTracker.a, or start a SyncTask. The task
 * object must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.daldenix;

import android.app.ActivityManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.core.C0_2;

import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker;

import kotlin.jvm.functions.Function0;

import sync.SyncTask;

public final class ForegroundRunnable implements Runnable {
    public final int kind;
    public final Object task;

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.task;
        switch (kind) {
            case 0:
                ForegroundCallback callback = (ForegroundCallback) obj;
                try {
                    ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    // getMyMemoryState fills the info for the calling process, so importance
                    // describes this app.
                    ActivityManager.getMyMemoryState(myProcessInfo);
                    // foreground, foreground service or visible
                    boolean inFg = myProcessInfo.importance == 100 || myProcessInfo.importance == 125 || myProcessInfo.importance == 200;
                    callback.reportInForeground(inFg);
                    return;
                } catch (RemoteException e) {
                    // A failed Binder call is only logged, and the callback is not tried again.
                    Log.e("e", "HealthDataSdkService#getIsInForeground failed: " + e.getMessage());
                    return;
                }
            case 1:
                ((C0_2) obj).c();
                return;
            case 2:
                DiagnosticsTracker.a((Function0) obj);
                return;
            // Any kind other than 0, 1 and 2 ends up here, so kinds 3 and 7 both start a SyncTask.
            default:
                ((SyncTask) obj).start();
                return;
        }
    }

    public ForegroundRunnable(Object task, int kind) {
        this.kind = kind;
        this.task = task;
    }
}
