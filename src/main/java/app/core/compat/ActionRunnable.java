/*
 * Stores a kind code with a target and an argument, so that one Runnable class can carry four
 * different deferred actions. Kind 0 registers a StateObserver with observeForever on the object
 * that info.b() returns. Kind 1 marks a camera use case inactive, and kind 2 passes a string to
 * CrashlyticsCore.d. Any other kind hands an exception to a ticket refresh handler. Each branch
 * casts target and argument to the types its kind expects, so a mismatched pair fails with
 * ClassCastException only when run executes.
 */
package app.core.compat;

import androidx.camera.camera2.internal.Camera2CameraImpl;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.desk.android.Ticket;

import java.util.LinkedHashMap;

// Runs one of several deferred actions, selected by kind.
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
            {
                androidx.camera.core.s_2 info = (Camera2CaptureSession)this.target;
                StateObserver obs = (StateObserver)this.argument;

                info.b().observeForever(obs);
                return;
            }
            case 1:
            {
                Camera2CameraImpl cam = (Camera2CameraImpl) this.target;
                String useCaseId = (String) this.argument;

                // Logs the change first, then updates the use-case map, then calls cam.L().
                cam.v("Use case " + useCaseId + " INACTIVE", null);
                final LinkedHashMap<String, androidx.camera.core.impl.w_2.a_2> usecaseMap = cam.a.b;
                androidx.camera.core.impl.w_2.a_2 stats = usecaseMap.get(useCaseId);
                // get runs before this check; for an absent id the null result is never
                // dereferenced, because the containsKey guard skips the block.
                if (usecaseMap.containsKey(useCaseId)) {
                    stats.f = false;
                    // The entry's f flag is cleared, but the entry is dropped only when its e flag
                    // is also false.
                    if (!stats.e) {
                        usecaseMap.remove(useCaseId);
                    }
                }

                cam.L();
                return;
            }
            case 2:
            {
                CrashlyticsCore core = (CrashlyticsCore) this.target;
                String str = (String) this.argument;

                CrashlyticsCore.d(core, str);
                return;
            }
            // Every kind other than 0, 1 and 2 runs this branch.
            default: {
                final Ticket.RefreshHandler handler = (Ticket.RefreshHandler) this.target;
                final SendbirdException exception = (SendbirdException) this.argument;

                Ticket.e(handler, exception);
            }
        }
    }
}
