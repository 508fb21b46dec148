/*
 * Runs one deferred job chosen by kind: drain a compose view's out-of-frame queue, schedule a
 * camera reopen once, or start a WorkoutUiState task on a new background thread.
 */
package app.interop;

import kotlin.Unit;
import android.content.Context;
import android.os.Trace;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.compose.ui.platform.AndroidComposeView;


import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object task;

    public TaskRunnable(Object task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.task;
        switch (kind) {
            case 0:
                AndroidComposeView view = (AndroidComposeView) target;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    while (!view.y.isEmpty()) {
                        // Takes entries from the end, so the newest runs first, and entries added
                        // during draining run in the same pass.
                        view.y.removeLast().invoke();
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                } finally {
                    // The trace section ends even if an entry throws; any remaining entries stay
                    // queued.
                    Trace.endSection();
                }
            case 1:
                Camera2CameraImpl.e_2.a_2 reopen = (Camera2CameraImpl.e_2.a_2) target;
                // only the first run schedules the work
                if (!reopen.b.getAndSet(true)) {
                    reopen.this$1.this$0.e.execute(new androidx.camera.camera2.internal.K_2(reopen));
                }
                return;
            default:
                Context context = (Context) target;
                // With core size 0, at most one thread and zero keep-alive, a single worker runs
                // the job and exits once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new WorkoutUiState(context, 2));
                return;
        }
    }
}
