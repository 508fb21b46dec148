/*
 * Forwards each pinch-zoom step from a ScaleGestureDetector to the transform listener held by the
 * touch handler, passing the scale factor and the focus point.
 */
package ui.zoom;

import android.view.ScaleGestureDetector;

public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler gestureHandler;

    public ScaleGestureListener(TouchGestureHandler touchGestureHandler) {
        this.gestureHandler = touchGestureHandler;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false tells the detector the event wasn't handled, so it keeps accumulating
        // span change until a usable factor arrives.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        ImageZoomController.OnTransformListener onTransformListener = this.gestureHandler.listener;
        // A negative factor is not forwarded but is still reported as handled.
        if (scaleFactor >= 0.0f) {
            onTransformListener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        }
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
