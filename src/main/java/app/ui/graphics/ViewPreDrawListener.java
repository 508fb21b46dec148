/*
 * Runs the InvokeAllCallback before each draw pass and returns true so that the pending draw
 * proceeds.
 */
package app.ui.graphics;

import android.view.ViewTreeObserver;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final InvokeAllCallback callback;

    public ViewPreDrawListener(InvokeAllCallback invokeAllCallback) {
        this.callback = invokeAllCallback;
    }

    @Override
    public final boolean onPreDraw() {
        this.callback.invoke();
        return true;
    }
}
