/*
 * For an achieved segment, start launches a coroutine in the given scope that keeps isAnimating
 * true for SegmentComponents.animationDurationMs; start itself returns at once.
 */
package app.workout3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.whiteboard.Segment2

class StarIndicatorEffect(
    private val segment : Segment2,
    private val scope: CoroutineScope,
    private val isAnimating: MutableState<Boolean>,
)  {

    fun start() {
        if (segment.isAchieved) {
            scope.launch {
                isAnimating.value = true
                delay(SegmentComponents.animationDurationMs)
                isAnimating.value = false
            }
        }
    }
}
