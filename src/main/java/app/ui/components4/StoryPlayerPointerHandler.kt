/*
 * Turns each touch gesture into story actions: a release before 150 ms is a tap, while holding
 * longer pauses and the release after it resumes. The launched job and isPressed are shared across
 * gestures through the fields. Cancelling the job on release stops a pause that has not fired yet.
 */
package app.ui.components4

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StoryPlayerPointerHandler(
    val longPressJob: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val isPressed: MutableState<Boolean>,
    val actions: StoryPlayerActions
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown().consume()

            // Holding the pointer for 150 ms counts as a long press
            longPressJob.element = scope.launch {
                delay(150L)
                isPressed.value = true
                actions.onPause()
            }

            val up = waitForUpOrCancellation(PointerEventPass.Main)
            up?.consume()
            longPressJob.element?.cancel(null)

            // E.g. with width 1080, a tap at x 400 is under 540 and goes back.
            if (up != null && !isPressed.value) {
                // A tap on the left half goes back, elsewhere forward
                if (up.position.x < size.width / 2f) {
                    actions.onPrevious()
                } else {
                    actions.onNext()
                }
            } else if (isPressed.value) {
                actions.onResume()
                isPressed.value = false
            }
        }
    }
}
