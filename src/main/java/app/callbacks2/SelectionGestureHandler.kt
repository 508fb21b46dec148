/*
 * Declares callbacks for the stages of a selection drag gesture, from down through drag to stop.
 */
package app.callbacks2

interface SelectionGestureHandler {
    fun onDown()
    fun onStart(startPosition: Long, adjustment: androidx.compose.foundation.text.selection.N_2)
    fun onEnd()
    fun onDrag(totalDistance: Long)
    fun onCancel()
    fun onStop()
}
