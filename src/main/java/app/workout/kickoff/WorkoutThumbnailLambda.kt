package app.workout.kickoff

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
/**
 * Keeps title and highlight so the header renders inside the given BoxScope.
 */
class WorkoutThumbnailLambda(
    private val title: String,
    private val highlighted: Boolean
) {
    @Composable
    operator fun invoke(test: BoxScope) {
        KickOffHeader(
            boxScope = test,
            title = title,
            highlighted = highlighted
        )
    }
}
