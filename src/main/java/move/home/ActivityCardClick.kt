/*
 * Opens the screen for a tapped activity card, resolving the direction from the current week
 * overview's prescription and the clicked activity.
 */
package move.home

import app.schedule.MoveActivity

internal class ActivityCardClick(
    private val viewModel: MoveHomeViewModel,
    private val clickEvent: MoveActivity,
) {
    suspend fun run() {
        // If either the week overview or its prescription is null, the click is ignored.
        viewModel.state.value.weekOverview?.prescription?.let { prescription ->
            val navDirection = viewModel.activityNavigation.getActivityDirection(prescription, clickEvent)
            viewModel.navigateTo(navDirection)
        }
    }
}
