package app.workout.kickoff

import androidx.compose.runtime.Composable
import t0.m_2

/**
 * Keeps title and highlight so the header renders inside the given m_2.
 */
class WorkoutThumbnailLambda(
    private val title: String,
    private val highlighted: Boolean
) {
    @Composable
    operator fun invoke(test: m_2) {
        KickOffHeader(
            boxScope = test,
            title = title,
            highlighted = highlighted
        )
    }
}
