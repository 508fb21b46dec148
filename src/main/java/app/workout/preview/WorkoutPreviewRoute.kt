/*
 * A serializable navigation route holding workout context and session origin, both empty by
 * default.
 */
package app.workout.preview

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutPreviewRoute(
    val workoutContextJson: String = "",
    val sessionOrigin: String = "",
) : NavRoute()
