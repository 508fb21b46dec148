/*
 * Maps each androidx Lifecycle event to one optional callback: create, start, resume, pause, stop
 * and destroy each run their own Function0, and a null callback is simply skipped. The observer
 * keeps no state beyond the six callbacks and ignores the owner passed to it.
 */
package app.ui.components4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    /**
     * Each callback may be null, and a null one means that event is ignored.
     */
    public final Function0 onCreate;
    public final Function0 onStart;
    public final Function0 onResume;
    public final Function0 onPause;
    public final Function0 onStop;
    public final Function0 onDestroy;

    public LifecycleEventHandler(Function0 onCreate, Function0 onStart, Function0 onResume, Function0 onPause, Function0 onStop, Function0 onDestroy) {
        this.onCreate = onCreate;
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: {
                Function0 onCreate = this.onCreate;
                // This branch breaks instead of returning; either way the method ends with nothing
                // else run.
                if (onCreate != null) {
                    onCreate.invoke();
                }
                break;
            }
            case ON_START: {
                // Once a callback runs, the return skips the trailing break; a null callback falls
                // through to the break instead.
                Function0 onStart = this.onStart;
                if (onStart != null) {
                    onStart.invoke();
                    return;
                }
                break;
            }
            case ON_RESUME: {
                Function0 onResume = this.onResume;
                if (onResume != null) {
                    onResume.invoke();
                    return;
                }
                break;
            }
            case ON_PAUSE: {
                Function0 onPause = this.onPause;
                if (onPause != null) {
                    onPause.invoke();
                    return;
                }
                break;
            }
            case ON_STOP: {
                Function0 onStop = this.onStop;
                if (onStop != null) {
                    onStop.invoke();
                    return;
                }
                break;
            }
            case ON_DESTROY: {
                Function0 onDestroy = this.onDestroy;
                if (onDestroy != null) {
                    onDestroy.invoke();
                    return;
                }
                break;
            }
            // ON_ANY has no callback and does nothing.
            case ON_ANY:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
