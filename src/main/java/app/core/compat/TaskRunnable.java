/*
 * Stores a kind code with a target and an argument, so that one Runnable class can carry four
 * deferred actions. Kind 0 removes an observer from the object returned by cam.j().b(), and kind 1
 * runs cam.I on a list with a cleanup step after it. Kind 2 passes a TaskCompletionSource to
 * FirebaseMessaging.f, and any other kind passes a recycler view to BaseMessageListComponent.c.
 * Each branch casts target and argument to the types its kind expects.
 */
package app.core.compat;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.impl.CameraInternal;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sendbird.uikit.internal.ui.widgets.MessageRecyclerView;
import com.sendbird.uikit.modules.components.BaseMessageListComponent;

import java.util.ArrayList;

// Runs one of several deferred actions, selected by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
            {
                CameraInternal cam = (CameraInternal) this.target;
                Observer observer = (Observer) this.argument;

                cam.j().b().removeObserver(observer);
                return;
            }

            case 1:
            {
                Camera2CameraImpl cam = (Camera2CameraImpl) this.target;
                ArrayList list = (ArrayList) this.argument;

                // cam.y is read before the call, so the finally block acts on this same object
                // even if the field changes during cam.I.
                androidx.camera.camera2.internal.t_2 session = cam.y;

                try {

                    cam.I(list);
                } finally {
                    // Runs even when cam.I throws; the exception still propagates after
                    // session.k() returns.
                    session.k();
                }

                return;
            }
            case 2:
            {
                FirebaseMessaging instanceId = (FirebaseMessaging) this.target;
                TaskCompletionSource source = (TaskCompletionSource) this.argument;

                FirebaseMessaging.f(instanceId, source);
                return;
            }
            // Every kind other than 0, 1 and 2 runs this branch.
            default:
            {
                final BaseMessageListComponent component = (BaseMessageListComponent) this.target;
                final MessageRecyclerView recyclerView = (MessageRecyclerView) this.argument;

                BaseMessageListComponent.c(component, recyclerView);
                return;
            }
        }
    }
}
