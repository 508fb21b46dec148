/*
 * Immutable state for the kick-off screen. The text fields default to fixed string ids; the view
 * model fills only items, workoutName and isDemo.
 */
package app.workout.kickoff

import app.R
import uistate.UiState

data class WorkoutKickOffUiState(
    val items: List<Pair<Int, Int>> = emptyList(),
    val workoutName: String = "",
    val isDemo: Boolean = false,
    val header: Int = R.string.moving_today,
    val title: Int = R.string.prep_today,
    val description: Int = R.string.kick_off_description,
    val cta: Int = R.string.get_results,
) : UiState()
