package gesture

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(val handler: AnalyzeWindowContinuation) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Per GestureDetector, the event is the first tap's down event, not the second's.
     */
    override fun onDoubleTap(event: MotionEvent): Boolean {
        // The coordinates are read but not used; the double tap is always consumed.
        event.x
        event.y
        return true
    }
}
