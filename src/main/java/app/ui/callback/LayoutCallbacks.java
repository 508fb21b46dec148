/*
 * Interface that adds to CaptureTracker a nested listener taking a width and a height.
 */
package app.ui.callback;

import app.core.compat.CaptureTracker;

public interface LayoutCallbacks extends CaptureTracker {

    interface SizeChangeListener {
        void onSizeChanged(int width, int height);
    }
}
