/*
 * Immutable holder for exercise-history graph data; every field is nullable, so consumers must
 * handle absent values.
 */
package exercise.history.model

import plot.ProfileField
import plot.Viewport

data class ExerciseHistoryGraphInfo(
    val earnedStarsPercentage: Double?,
    val startsPerSessionGraphViewport: Viewport?,
    val starsPercentagePerSessionSeries: ProfileField?,
    val exerciseHistorySessionsNumberList: List<Int>?,
)
