/*
 * Lifecycle observer that disposes the held composition when its owner is destroyed.
 */
package app.interop;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DisposeOnDestroyObserver implements LifecycleEventObserver {
    public final DetectSleepContinuation composition;

    public DisposeOnDestroyObserver(DetectSleepContinuation composition) {
        this.composition = composition;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event, including ON_STOP, is ignored, so disposal is tied to ON_DESTROY
        // alone.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.composition.disposeComposition();
        }
    }
}
