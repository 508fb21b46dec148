/*
 * When onCompleted is called, it takes the holder's lock, logs if no listener is pending, and then
 * calls completePendingListener in either case. The check and the completion therefore cannot
 * interleave with other code that holds that lock.
 */
package app.camera.bridge;


import kotlin.Unit;
import androidx.camera.core.Logger;
import androidx.camera.core.Q_2;

public final class ScreenFlashCompletionListener implements Q_2.i_2 {
    public final RouteLambda holder;

    public ScreenFlashCompletionListener(final RouteLambda holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompleted() {
        final RouteLambda holder = this.holder;
        synchronized (holder.lock) {
            if (holder.pendingListener == null) {
                Logger.g("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            holder.completePendingListener();
            Unit unit = Unit.INSTANCE;
        }
    }
}
