/*
 * Callable handler that, unless the workout feedback state is an error, stores the offset's y in a
 * shared float state and then passes the message id on.
 */
package app.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import app.workout.feedback.WorkoutFeedback

class ChipLambda(
    private val workoutFeedback: WorkoutFeedback,
    private val pageInfoProvider: MutableFloatState,
    private val onUnplugPage: (String) -> Unit,
) : (String, Offset) -> Unit {
    override fun invoke(messageUuid: String, viewRect: Offset) {
        if (!workoutFeedback.state.isError) {
            // The value is written before onUnplugPage runs, so that callback already sees the new
            // y.
            pageInfoProvider.floatValue = viewRect.y
            onUnplugPage(messageUuid)
        }
    }
}
