/*
 * Dispose hook that tears down the held composition each time the listener fires, and it keeps no
 * other state.
 */
package app.interop;

import disposal.DisposeListener;

public final class CompositionDisposer implements DisposeListener {
    public final DetectSleepContinuation composition;

    public CompositionDisposer(DetectSleepContinuation composition) {
        this.composition = composition;
    }

    @Override
    public final void dispose() {
        this.composition.disposeComposition();
    }
}
