/*
 * A serializable navigation route that carries the exercise as text, plus its origin, session and
 * activity details; only activityLabel may be null.
 */
package app.workout.preview

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class ExercisePreviewRoute(
    val exerciseJson: String,
    val origin: String,
    val activityType: String,
    val sessionName: String,
    val activityLabel: String?,
    val activityUuid: String,
    val isPrecisionOfCareActivity: Boolean,
) : NavRoute()
