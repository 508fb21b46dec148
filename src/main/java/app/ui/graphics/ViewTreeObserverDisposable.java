/*
 * Handle that detaches a ViewPreDrawListener when disposed. It removes the listener from the
 * stored observer if that observer is still alive, and otherwise from the view's current
 * ViewTreeObserver.
 */
package app.ui.graphics;

import kotlinx.coroutines.DisposableHandle;
import android.view.View;

import android.view.ViewTreeObserver;

public final class ViewTreeObserverDisposable implements DisposableHandle {
    public final ViewTreeObserver observer;
    public final View view;
    public final ViewPreDrawListener listener;

    public ViewTreeObserverDisposable(ViewTreeObserver observer, View view, ViewPreDrawListener listener) {
        this.observer = observer;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        ViewTreeObserver observer = this.observer;
        // A dead observer can no longer be used; fall back to the view's current one.
        if (!observer.isAlive()) {
            observer = null;
        }
        if (observer == null) {
            observer = this.view.getViewTreeObserver();
        }
        // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, which the
        // liveness check above avoids.
        observer.removeOnPreDrawListener(this.listener);
    }
}
